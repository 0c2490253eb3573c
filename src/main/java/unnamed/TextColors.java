/*
 * Static accessors that each return one of three DesignerColors values (text, hint or warning),
 * fetched through its getter on every call rather than kept here.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class TextColors {

	/**
	 * The text, active, normal and standard names all give the text colour.
	 */
	public static Color defaultTextColor() { return DesignerColors.getTextColor(); }
	public static Color getActiveColor() { return DesignerColors.getTextColor(); }
	public static Color getActiveText() { return DesignerColors.getTextColor(); }
	/**
	 * The dimmed, inactive and hint names all give the hint colour.
	 */
	public static Color getDimmedColor() { return DesignerColors.getHintColor(); }
	public static Color getInactiveColor() { return DesignerColors.getHintColor(); }
	public static Color getInactiveText() { return DesignerColors.getHintColor(); }
	/**
	 * Missing-file text shares the warning colour with getWarningForeground.
	 */
	public static Color getMissingFileText() { return DesignerColors.getWarningColor(); }
	public static Color getNormalColor() { return DesignerColors.getTextColor(); }
	public static Color getWarningForeground() { return DesignerColors.getWarningColor(); }
	public static Color hintColor() { return DesignerColors.getHintColor(); }
	public static Color normalColor() { return DesignerColors.getTextColor(); }
	public static Color normalTextColor() { return DesignerColors.getTextColor(); }
	public static Color standard() { return DesignerColors.getTextColor(); }
}
