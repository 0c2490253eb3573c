package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ComponentRegistry extends PanelStyler {

	/**
	 * Only calls PanelStyler.apply; nothing is recorded or kept.
	 */
	public static void register(Container panel) { apply(panel); }
}
