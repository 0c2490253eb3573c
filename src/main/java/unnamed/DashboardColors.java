package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class DashboardColors {

	/**
	 * Only forwards to DesignerColors.getHintColor.
	 */
	public static Color hintColor() { return DesignerColors.getHintColor(); }
	public static Color textColor() { return DesignerColors.getTextColor(); }
}
