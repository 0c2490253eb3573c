package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class UIUtil extends PanelStyler {

	public static void applyDefaults(Container panel) { apply(panel); }
}
