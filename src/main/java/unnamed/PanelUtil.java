/*
 * Gives PanelStyler.apply six more names; each walks the panel's nested containers and refreshes
 * every MultiLineLabel it meets, and none of them changes the layout, whatever the names say.
 */
package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class PanelUtil extends PanelStyler {

	public static void applyDefaults(Container panel) { apply(panel); }
	public static void applyLayout(Container panel) { apply(panel); }
	public static void configure(Container panel) { apply(panel); }
	public static void finishLayout(Container panel) { apply(panel); }
	public static void finalizeLayout(Container panel) { apply(panel); }
	public static void initialize(Container panel) { apply(panel); }
}
