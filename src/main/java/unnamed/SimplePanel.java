package unnamed;

/** Another name of PlainPanel. */
public class SimplePanel extends PlainPanel {

	/**
	 * Adds nothing to PlainPanel's no-argument constructor.
	 */
	public SimplePanel() {
		super();
	}
}
