package unnamed;

/**
 * The navigation bar of a wizard card (ZeroGWizardNavigator) under the names the cards use.
 */
public class WizardButtonBar extends ZeroGWizardNavigator
{
	/**
	 * These are the navigator's own strings, so both names give the same text.
	 */
	public static final String aboutLabel = ZeroGWizardNavigator.aboutText;
	public static final String buildLabel = ZeroGWizardNavigator.buildText;

	/**
	 * The buttons must exist before they can be laid out, so createButtons runs first.
	 */
	public WizardButtonBar()
	{
		createButtons();
		layoutButtons();
	}

	public WizardButton getAdvancedDesignerButton()
	{
		return getAdvancedButton();
	}

	/** The button that leaves the wizard; it is the one disabled while a search runs. */
	public WizardButton getCancelButton()
	{
		return getExitButton();
	}
}
