/*
 * Gives TabLook's static fonts and native-look test more names: two each for the unselected font,
 * the selected font and isNativeLook.
 */
package unnamed;

import java.awt.Font;

/** Another name of TabLook. */
public class ZeroGTheme extends TabLook {

	public static Font tabStyle() { return getUnselectedStyle(); }
	public static Font selectedTabStyle() { return getSelectedStyle(); }
	public static Font getPrimaryStyle() { return getUnselectedStyle(); }
	public static Font getSecondaryStyle() { return getSelectedStyle(); }
	public static boolean isThemed() { return isNativeLook(); }
	public static boolean isStyled() { return isNativeLook(); }
}
