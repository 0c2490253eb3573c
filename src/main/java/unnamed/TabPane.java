package unnamed;

/** Another name of TabbedPane. */
public class TabPane extends TabbedPane {

	public TabPane() {
	}

	/**
	 * TabbedPane ignores style, so the tabs stay on top.
	 */
	public TabPane(int style) {
		super(style);
	}
}
