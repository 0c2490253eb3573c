package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGTextColors {

	/**
	 * The error colour is the designer's warning colour, not a separate one.
	 */
	public static Color getErrorColor() { return DesignerColors.getWarningColor(); }
	public static Color getNormalColor() { return DesignerColors.getTextColor(); }
}
