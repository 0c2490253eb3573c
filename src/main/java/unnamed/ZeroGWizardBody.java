package unnamed;

/**
 * Adds nothing to ZeroGGridBagContainer. It serves only as a distinct type.
 */
public class ZeroGWizardBody extends ZeroGGridBagContainer
{
}
