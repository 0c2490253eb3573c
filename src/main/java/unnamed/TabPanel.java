package unnamed;

/** Another name of TabbedPane. */
public class TabPanel extends TabbedPane {

	public TabPanel() {
	}

	/**
	 * TabbedPane ignores style, so the tabs stay on top.
	 */
	public TabPanel(int style) {
		super(style);
	}
}
