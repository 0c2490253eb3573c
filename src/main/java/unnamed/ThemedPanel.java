package unnamed;

/** Another name of GridBagPanel. */
public class ThemedPanel extends GridBagPanel {

	/**
	 * Adds nothing; GridBagPanel's own construction applies.
	 */
	public ThemedPanel() {
		super();
	}
}
