package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ColorConstants {

	/**
	 * The same Color object, not a copy.
	 */
	public static final Color PANEL_BACKGROUND = DesignerColors.PANEL_BACKGROUND;
}
