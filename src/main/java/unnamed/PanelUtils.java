package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class PanelUtils extends PanelStyler {

	/**
	 * Runs only the PanelStyler.apply pass, under the name layout.
	 */
	public static void layout(Container panel) { apply(panel); }
}
