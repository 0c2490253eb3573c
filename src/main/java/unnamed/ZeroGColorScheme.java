package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGColorScheme {

	public static Color getTextColor() { return DesignerColors.getTextColor(); }
	/**
	 * Returns the field as it is at each call; the text colour goes through DesignerColors'
	 * getter.
	 */
	public static Color getPanelBackground() { return DesignerColors.PANEL_BACKGROUND; }
}
