package unnamed;

/**
 * Adds nothing to ZeroGfv. It serves only as a distinct type.
 */
public class ZeroGWizardBody extends ZeroGfv
{
}
