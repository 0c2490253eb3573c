package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class DialogFonts {

	/**
	 * Copied once at class load, so it is the same Font object as DesignerFonts.titleFont at that
	 * time.
	 */
	public static final Font titleFont = DesignerFonts.titleFont;
}
