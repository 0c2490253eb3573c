package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class Styles extends PanelStyler {

	public static void applyTo(Container panel) { apply(panel); }
}
