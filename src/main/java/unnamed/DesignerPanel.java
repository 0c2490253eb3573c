package unnamed;

/** Another name of GridBagPanel. */
public class DesignerPanel extends GridBagPanel {

	/**
	 * Adds nothing to GridBagPanel.
	 */
	public DesignerPanel() {
		super();
	}
}
