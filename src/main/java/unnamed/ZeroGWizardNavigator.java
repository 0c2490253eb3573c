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
	public ZeroGWizardButton a;
    public static final String b = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.advancedDesigner");
	public static final String c = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.about");
	public static final String d = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.build");
	public static final String e = IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.tryIt");
	// Labels the navigator buttons are sized against
	public Vector f;

	/**
	 * Creates exit, back and next buttons sized against the labels in f, plus an Advanced Designer
	 * button that is not. This must run before c() lays them out.
	 */
	public void b()
	{
		f = new Vector(4);
		f.addElement(ZeroGNavigationBar.g);
		f.addElement(ZeroGWizardNavigator.c);
		f.addElement(ZeroGWizardNavigator.e);
		f.addElement(ZeroGNavigationBar.h);
		f.addElement(ZeroGNavigationBar.i);
		MnemonicString exitMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.exit"));
		MnemonicString nextMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.next"));
		MnemonicString backMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.WizardNavigation.back"));
		MnemonicString advancedDesignerMnemonic = new MnemonicString(IAResourceBundle.getValue("Designer.Wizard.IAWizardNavigator.advancedDesigner"));
		// By the mnemonics set below, super.a, super.b and super.c are the exit, back and next
		// buttons.
		super.a = new ZeroGWizardButton(ZeroGNavigationBar.g, f);
		super.a.setStandardSize(true);
		a = new ZeroGWizardButton(advancedDesignerMnemonic.toString());
		a.setStandardSize(true);
		super.b = new ZeroGWizardButton(ZeroGNavigationBar.h, f);
		super.b.setStandardSize(true);
		super.c = new ZeroGWizardButton(ZeroGNavigationBar.i, f);
		super.c.setStandardSize(true);
		super.a.setMnemonic(exitMnemonic.getMnemonicChar());
        a.setMnemonic(advancedDesignerMnemonic.getMnemonicChar());
		super.b.setMnemonic(backMnemonic.getMnemonicChar());
		super.c.setMnemonic(nextMnemonic.getMnemonicChar());
	}

	public void c()
	{
		// Only the bare Japanese locale is equal here. A locale with a country, such as ja_JP,
		// gets the default layout.
		if (IAResourceBundle.getDesignerLocale().equals(Locale.JAPANESE))
			layoutJapaneseButtons();
		else
			layoutDefaultButtons();
	}

	// In Japanese the exit button takes the extra horizontal space.
	private void layoutJapaneseButtons()
	{
		int i = 10;
		addComponent(super.a, 0, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		addComponent(a, 1, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
		addComponent(super.b, 2, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.EAST, 0.0D, 0.0D);
		// Only the last button has a right inset, so the row ends 10 pixels from the edge.
		addComponent(super.c, 3, 0, 1, 1, 0, new Insets(10, 10, 10, 10), GridBagConstraints.EAST, 0.0D, 0.0D);
	}

	private void layoutDefaultButtons()
	{
		int i = 10;
		// Here the Advanced Designer button takes the 1.0 weight, which pushes back and next to
		// the right.
		addComponent(super.a, 0, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
		addComponent(a, 1, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.WEST, 1.0D, 
				0.0D);
		addComponent(super.b, 2, 0, 1, 1, 0, new Insets(10, 10, 10, 0), GridBagConstraints.EAST, 0.0D, 0.0D);
		addComponent(super.c, 3, 0, 1, 1, 0, new Insets(10, 10, 10, 10), GridBagConstraints.EAST, 0.0D, 0.0D);
	}
	public ZeroGWizardButton g() {
		return a;
	}
}
