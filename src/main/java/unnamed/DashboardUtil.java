package unnamed;

import java.awt.Container;

/** The panel styling under another name (see PanelStyler). */
public class DashboardUtil extends PanelStyler {

	/**
	 * Only calls PanelStyler.apply on the panel it is given.
	 */
	public static void finishPanel(Container panel) { apply(panel); }
}
