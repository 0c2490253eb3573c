package unnamed;

/** Another name of GridBagPanel (through ContentPanel, which the screens take it as). */
public class ZeroGFormPanel extends ContentPanel {

	/**
	 * This adds nothing to ContentPanel.
	 */
	public ZeroGFormPanel() {
		super();
	}
}
