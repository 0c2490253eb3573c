/*
 * Seven static entry points, each passing the container straight to the inherited apply, so a
 * caller using any of these names gets the same styling.
 */
package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGPanelUtil extends PanelStyler {

	public static void completePanel(Container panel) { apply(panel); }
	public static void configurePanel(Container panel) { apply(panel); }
	public static void finishLayout(Container panel) { apply(panel); }
	public static void finishPanel(Container panel) { apply(panel); }
	public static void initialize(Container panel) { apply(panel); }
	public static void prepare(Container panel) { apply(panel); }
	public static void setupPanel(Container panel) { apply(panel); }
}
