package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class DashboardFonts {

	/**
	 * Both fields hold the same font object.
	 */
	public static final Font DEFAULT = DesignerFonts.defaultFont;
	public static final Font defaultFont = DesignerFonts.defaultFont;
}
