package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class UIHelper extends PanelStyler {

	public static void finishLayout(Container panel) {
		apply(panel);
	}
}
