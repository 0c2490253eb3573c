/*
 * Static accessors that map theme-style names onto DesignerColors: the text and hint colours come
 * from its getters, and the backgrounds from its PANEL_BACKGROUND and ALTERNATE_BACKGROUND fields.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ThemeColors {

	/**
	 * accent and primary both give the alternate background; backgroundColor, getPanelBackground
	 * and secondary give the panel background.
	 */
	public static Color accent() { return DesignerColors.ALTERNATE_BACKGROUND; }
	public static Color backgroundColor() { return DesignerColors.PANEL_BACKGROUND; }
	public static Color getHintTextColor() { return DesignerColors.getHintColor(); }
	public static Color getPanelBackground() { return DesignerColors.PANEL_BACKGROUND; }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
	public static Color mutedText() { return DesignerColors.getHintColor(); }
	public static Color normalText() { return DesignerColors.getTextColor(); }
	public static Color primary() { return DesignerColors.ALTERNATE_BACKGROUND; }
	public static Color secondary() { return DesignerColors.PANEL_BACKGROUND; }
}
