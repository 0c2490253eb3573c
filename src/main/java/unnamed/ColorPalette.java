package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ColorPalette {

	/**
	 * Errors use the warning colour.
	 */
	public static Color getErrorColor() { return DesignerColors.getWarningColor(); }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
}
