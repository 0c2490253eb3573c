package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class FontPalette {

	/**
	 * Read once at class load; later changes to DesignerFonts fields are not seen here.
	 */
	public static final Font bodyFont = DesignerFonts.defaultFont;
	public static final Font titleFont = DesignerFonts.titleFont;
}
