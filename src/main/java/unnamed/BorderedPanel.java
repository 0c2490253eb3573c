package unnamed;

/** Another name of GridBagPanel. */
public class BorderedPanel extends GridBagPanel {

	/**
	 * Adds nothing to GridBagPanel.
	 */
	public BorderedPanel() {
		super();
	}
}
