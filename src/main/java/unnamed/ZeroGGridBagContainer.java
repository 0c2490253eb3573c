package unnamed;

/** Another name of GridBagPanel. */
public class ZeroGGridBagContainer extends GridBagPanel {

	/**
	 * This adds nothing to GridBagPanel.
	 */
	public ZeroGGridBagContainer() {
		super();
	}
}
