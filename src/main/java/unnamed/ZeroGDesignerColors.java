package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGDesignerColors {

	/**
	 * Asks DesignerColors on each call rather than keeping a copy.
	 */
	public static Color getWarningColor() { return DesignerColors.getWarningColor(); }
}
