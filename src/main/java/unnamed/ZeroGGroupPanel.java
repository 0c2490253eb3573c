package unnamed;

/** Another name of GridBagPanel. */
public class ZeroGGroupPanel extends GridBagPanel {

	/**
	 * This adds nothing to GridBagPanel.
	 */
	public ZeroGGroupPanel() {
		super();
	}
}
