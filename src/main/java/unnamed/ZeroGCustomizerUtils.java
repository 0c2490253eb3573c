package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGCustomizerUtils extends PanelStyler {

	/**
	 * Passes the panel to PanelStyler's apply and does nothing else.
	 */
	public static void prepare(Container panel) { apply(panel); }
}
