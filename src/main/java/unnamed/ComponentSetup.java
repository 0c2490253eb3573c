package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ComponentSetup extends PanelStyler {

	/**
	 * configure and prepare are the same call under two names.
	 */
	public static void configure(Container panel) { apply(panel); }
	public static void prepare(Container panel) { apply(panel); }
}
