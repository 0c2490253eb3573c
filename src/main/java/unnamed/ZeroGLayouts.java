package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGLayouts extends PanelStyler {

	/**
	 * This is the same as apply under another name.
	 */
	public static void finishLayout(Container panel) { apply(panel); }
	/**
	 * A new layout comes from LayoutFactory on each call.
	 */
	public static java.awt.LayoutManager createGridBagLayout() { return LayoutFactory.createLayout(); }
}
