package unnamed;

/** Another name of GridBagPanel (through DesignerPanel, which the screens take it as). */
public class BasePanel extends DesignerPanel {

	/**
	 * Adds nothing to DesignerPanel.
	 */
	public BasePanel() {
		super();
	}
}
