/*
 * Builds the wizard's button row: exit, Advanced Designer, back and next buttons in grid columns 0
 * to 3. createButtons() creates the buttons, storing exit, back and next in fields inherited from
 * ZeroGNavigationBar, and layoutButtons() must run afterwards to add them, with the layout chosen
 * by the designer locale. Labels come from IAResourceBundle.
 */
package unnamed;

import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Locale;
import java.util.Vector;

public class ZeroGWizardNavigator extends ZeroGNavigationBar
{
	// Advanced Designer button
	public ZeroGWizardButton advancedDesignerButton;
    /**
     * These static labels are resolved once when the class initializes, so a later change of
     * locale does not change them.
     */
    public static final String advancedDesignerText = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.advancedDesigner");
	public static final String aboutText = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.about");
	public static final String buildText = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.build");
	public static final String tryItText = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.tryIt");
	// Labels the navigator buttons are sized against
	public Vector sizingLabels;

	/**
	 * Creates exit, back and next buttons sized against the labels in sizingLabels, plus an Advanced
	 * Designer button that is not. This must run before layoutButtons() lays them out.
	 */
	public void createButtons()
	{
		sizingLabels = new Vector(4);
		sizingLabels.addElement(ZeroGNavigationBar.exitText);
		sizingLabels.addElement(ZeroGWizardNavigator.aboutText);
		sizingLabels.addElement(ZeroGWizardNavigator.tryItText);
		sizingLabels.addElement(ZeroGNavigationBar.backText);
		sizingLabels.addElement(ZeroGNavigationBar.nextText);
		// Mnemonics come from the WizardNavigation keys, while the exit, back and next labels come
		// from ZeroGNavigationBar's constants, so label and mnemonic have separate sources. The
		// Advanced Designer label and mnemonic share one key.
		MnemonicString exitMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.exit"));
		MnemonicString nextMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.next"));
		MnemonicString backMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.back"));
		MnemonicString advancedDesignerMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.advancedDesigner"));
		super.exitButton = new ZeroGWizardButton(ZeroGNavigationBar.exitText, sizingLabels);
		super.exitButton.setStandardSize(true);
		// Unlike the other three buttons, this one gets no sizing labels, and its text is the
		// MnemonicString's toString() rather than the raw resource value.
		advancedDesignerButton = new ZeroGWizardButton(advancedDesignerMnemonic.toString());
		advancedDesignerButton.setStandardSize(true);
		super.backButton = new ZeroGWizardButton(ZeroGNavigationBar.backText, sizingLabels);
		super.backButton.setStandardSize(true);
		super.nextButton = new ZeroGWizardButton(ZeroGNavigationBar.nextText, sizingLabels);
		super.nextButton.setStandardSize(true);
		super.exitButton.setMnemonic(exitMnemonic.getMnemonicChar());
        advancedDesignerButton.setMnemonic(advancedDesignerMnemonic.getMnemonicChar());
		super.backButton.setMnemonic(backMnemonic.getMnemonicChar());
		super.nextButton.setMnemonic(nextMnemonic.getMnemonicChar());
	}

	public void layoutButtons()
	{
		// Locale.equals compares language, country and variant, so only a locale exactly equal to
		// Locale.JAPANESE (language ja, no country) takes the Japanese layout; ja_JP gets the
		// default one.
		if (IAResourceBundle.getDesignerLocale().equals(Locale.JAPANESE))
			layoutJapaneseButtons();
		else
			layoutDefaultButtons();
	}

	// In Japanese the exit button takes the extra horizontal space.
	private void layoutJapaneseButtons()
	{
		addComponent(super.exitButton, 0, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		addComponent(advancedDesignerButton, 1, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
		addComponent(super.backButton, 2, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.EAST, 0.0D, 0.0D);
		addComponent(super.nextButton, 3, 0, 1, 1, 0, new Insets(10, 10, 10, 10), GridBagConstraints.EAST, 0.0D, 0.0D);
	}

	private void layoutDefaultButtons()
	{
		addComponent(super.exitButton, 0, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
		// Here the Advanced Designer column takes the extra horizontal space, leaving back and
		// next anchored at the right. Only next has a right inset of 10, which closes the row.
		addComponent(advancedDesignerButton, 1, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 1.0D, 
				0.0D);
		addComponent(super.backButton, 2, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.EAST, 0.0D, 0.0D);
		addComponent(super.nextButton, 3, 0, 1, 1, 0, new Insets(10, 10, 10, 10), GridBagConstraints.EAST, 0.0D, 0.0D);
	}
	/**
	 * Returns null until createButtons() has run.
	 */
	public ZeroGWizardButton getAdvancedButton() {
		return advancedDesignerButton;
	}
}
