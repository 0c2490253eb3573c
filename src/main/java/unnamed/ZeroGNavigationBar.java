package unnamed;

import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

/**
 * The wizard's navigation bar: exit, back and next buttons in one row. A subclass creates the
 * buttons in b() and lays them out in c().
 */
public abstract class ZeroGNavigationBar extends ZeroGGridBagContainer
{
	/** Labels of the exit, back and next buttons, without their mnemonic marks. */
	public static final String g = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.exit")).toString();
	public static final String h = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.back")).toString();
	public static final String i = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.next")).toString();

	/** The exit, back and next buttons. */
	public ZeroGWizardButton a;
	public ZeroGWizardButton b;
	public ZeroGWizardButton c;

	public abstract void b();

	public abstract void c();

	public WizardButton getExitButton()
	{
		return a;
	}

	public WizardButton getBackButton()
	{
		return b;
	}

	public WizardButton getNextButton()
	{
		return c;
	}

	/** The first card has no page to go back to: its back button serves as the help (About) button. */
	public WizardButton getHelpButton()
	{
		return b;
	}
}
