package unnamed;

/**
 * The navigation bar of a wizard card (ZeroGxl) under the names the cards use.
 */
public class WizardButtonBar extends ZeroGxl
{
	public static final String aboutLabel = ZeroGxl.c;
	public static final String buildLabel = ZeroGxl.d;

	public WizardButtonBar()
	{
		b();
		c();
	}

	public WizardButton getAdvancedDesignerButton()
	{
		return g();
	}

	/** The button that leaves the wizard; it is the one disabled while a search runs. */
	public WizardButton getCancelButton()
	{
		return getExitButton();
	}
}
