/*
 * Reads the designer's text colour and its panel and tab backgrounds from DesignerColors. No
 * native look is ever reported as active.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class LookAndFeelColors {

	public static Color getControlForeground() { return DesignerColors.getTextColor(); }
	public static Color getSelectedTabColor() { return DesignerColors.PANEL_BACKGROUND; }
	public static Color getTabColor() { return DesignerColors.TAB_BACKGROUND; }
	public static boolean isNativeLookActive() { return false; }
}
