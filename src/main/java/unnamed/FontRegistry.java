package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class FontRegistry {

	/**
	 * Read once at class load; later changes to DesignerFonts fields are not seen here.
	 */
	public static final Font defaultFont = DesignerFonts.defaultFont;
}
