package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGCustomizerSupport extends PanelStyler {

	/**
	 * Like the other PanelStyler names, this passes the panel to apply.
	 */
	public static void install(Container panel) {
		apply(panel);
	}
}
