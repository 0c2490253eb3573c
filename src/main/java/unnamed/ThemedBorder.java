package unnamed;

/** Another name of PanelBorder. */
public class ThemedBorder extends PanelBorder {

	/**
	 * Adds nothing; PanelBorder's own construction applies.
	 */
	public ThemedBorder() {
		super();
	}
}
