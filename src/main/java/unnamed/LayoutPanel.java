package unnamed;

/** Another name of GridBagPanel. */
public class LayoutPanel extends GridBagPanel {

	/**
	 * Only calls GridBagPanel's no-argument constructor and adds nothing of its own.
	 */
	public LayoutPanel() {
		super();
	}
}
