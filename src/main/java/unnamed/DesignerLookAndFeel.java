/*
 * Exposes TabLook's unselected and selected tab fonts under tab-style names.
 */
package unnamed;

import java.awt.Font;

/** Another name of TabLook. */
public class DesignerLookAndFeel extends TabLook {

	public static Font getTabStyle() { return getUnselectedStyle(); }
	public static Font getSelectedTabStyle() { return getSelectedStyle(); }
}
