/*
 * Static getters under several names, each returning DesignerColors' warning, hint or text colour,
 * or its panel background.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ColorScheme {

	/**
	 * Errors take the warning colour.
	 */
	public static Color errorColor() { return DesignerColors.getWarningColor(); }
	/**
	 * Dimmed, hint and inactive text all share the hint colour.
	 */
	public static Color getDimmedTextColor() { return DesignerColors.getHintColor(); }
	public static Color getHintColor() { return DesignerColors.getHintColor(); }
	public static Color getInactiveTextColor() { return DesignerColors.getHintColor(); }
	public static Color getNormalTextColor() { return DesignerColors.getTextColor(); }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
	public static Color inactiveTextColor() { return DesignerColors.getHintColor(); }
	public static Color textColor() { return DesignerColors.getTextColor(); }
	/**
	 * Returns the panel background constant rather than a getter's result.
	 */
	public static Color treeBackground() { return DesignerColors.PANEL_BACKGROUND; }
}
