package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ForegroundColors {

	/**
	 * Read on each call, so a change in DesignerColors is seen.
	 */
	public static Color defaultColor() { return DesignerColors.getTextColor(); }
	/**
	 * Disabled text is drawn in the hint colour.
	 */
	public static Color getDisabledForeground() { return DesignerColors.getHintColor(); }
}
