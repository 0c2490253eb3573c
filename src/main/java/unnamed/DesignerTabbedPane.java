package unnamed;

/** Another name of TabbedPane. */
public class DesignerTabbedPane extends TabbedPane {

	public DesignerTabbedPane() {
	}

	/**
	 * The style goes to TabbedPane unchanged.
	 */
	public DesignerTabbedPane(int style) {
		super(style);
	}
}
