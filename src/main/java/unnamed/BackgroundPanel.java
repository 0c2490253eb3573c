package unnamed;

/** Another name of PlainPanel. */
public class BackgroundPanel extends PlainPanel {

	/**
	 * Adds nothing to PlainPanel; all behaviour comes from it.
	 */
	public BackgroundPanel() {
		super();
	}
}
