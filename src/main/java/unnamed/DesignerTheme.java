package unnamed;

import java.awt.Color;

/** The shades of the tabs under a task screen's tree (ThemeColors under other names). */
public class DesignerTheme extends ThemeColors {

	public static Color getPrimaryShade() {
		return primary();
	}

	public static Color getSecondaryShade() {
		return secondary();
	}

	/**
	 * The tertiary shade is accent().
	 */
	public static Color getTertiaryShade() {
		return accent();
	}
}
