package unnamed;

/** Another name of PlainPanel. */
public class BasicPanel extends PlainPanel {

	/**
	 * Adds nothing to PlainPanel.
	 */
	public BasicPanel() {
		super();
	}
}
