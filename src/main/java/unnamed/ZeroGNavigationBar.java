package unnamed;

import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

/**
 * The wizard's navigation bar: exit, back and next buttons in one row. A subclass creates the
 * buttons in createButtons() and lays them out in layoutButtons().
 */
public abstract class ZeroGNavigationBar extends ZeroGGridBagContainer
{
	/** Labels of the exit, back and next buttons, without their mnemonic marks. */
	public static final String exitText = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.exit")).toString();
	public static final String backText = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.back")).toString();
	public static final String nextText = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.next")).toString();

	/** The exit, back and next buttons. */
	public ZeroGWizardButton exitButton;
	public ZeroGWizardButton backButton;
	public ZeroGWizardButton nextButton;

	/**
	 * Must set exitButton, backButton and nextButton; until it has run, the three getters return
	 * null.
	 */
	public abstract void createButtons();

	/**
	 * Places the buttons that createButtons made, so it must run after createButtons.
	 */
	public abstract void layoutButtons();

	public WizardButton getExitButton()
	{
		return exitButton;
	}

	public WizardButton getBackButton()
	{
		return backButton;
	}

	public WizardButton getNextButton()
	{
		return nextButton;
	}

	/** The first card has no page to go back to: its back button serves as the help (About) button. */
	public WizardButton getHelpButton()
	{
		return backButton;
	}
}
