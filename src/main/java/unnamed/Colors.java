/*
 * Static aliases over DesignerColors. Each alias returns one of three colours: the warning colour,
 * the text colour or the hint colour.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class Colors {

	/**
	 * error, errorForeground, getErrorColor and invalid all return the warning colour.
	 */
	public static Color error() { return DesignerColors.getWarningColor(); }
	public static Color errorForeground() { return DesignerColors.getWarningColor(); }
	/**
	 * foreground, getTextColor, getValidColor, normal, textColor and valid all return the text
	 * colour.
	 */
	public static Color foreground() { return DesignerColors.getTextColor(); }
	public static Color getErrorColor() { return DesignerColors.getWarningColor(); }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
	public static Color getValidColor() { return DesignerColors.getTextColor(); }
	public static Color invalid() { return DesignerColors.getWarningColor(); }
	public static Color normal() { return DesignerColors.getTextColor(); }
	public static Color placeholderColor() { return DesignerColors.getHintColor(); }
	public static Color textColor() { return DesignerColors.getTextColor(); }
	public static Color valid() { return DesignerColors.getTextColor(); }
}
