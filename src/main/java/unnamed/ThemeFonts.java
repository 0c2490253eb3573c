package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class ThemeFonts {

	/**
	 * Both names hold DesignerFonts.defaultFont, read once when this class loads.
	 */
	public static final Font controlFont = DesignerFonts.defaultFont;
	public static final Font customizerFont = DesignerFonts.defaultFont;
}
