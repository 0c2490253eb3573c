package unnamed;

/** Another name of TabbedPane. */
public class TabbedPanel extends TabbedPane {

	public TabbedPanel() {
	}

	public TabbedPanel(int style) {
		// TabbedPane ignores style, so the tabs stay on top.
		super(style);
	}
}
