package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class Layouts extends PanelStyler {

	/**
	 * Both forward unchanged: arrange to PanelStyler.apply, and createLayout to LayoutFactory,
	 * which gives the task layout.
	 */
	public static void arrange(Container panel) { apply(panel); }
	public static java.awt.LayoutManager createLayout() { return LayoutFactory.createLayout(); }
}
