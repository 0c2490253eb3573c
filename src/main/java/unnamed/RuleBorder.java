package unnamed;

/** Another name of PanelBorder. */
public class RuleBorder extends PanelBorder {

	public RuleBorder() {
		// Adds nothing to PanelBorder's no-argument constructor.
		super();
	}
}
