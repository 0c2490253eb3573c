/*
 * Gives the designer's default and title fonts, and DesignerFonts' size reduction, under several
 * more names; each constant refers to the same Font object as the DesignerFonts field it reads.
 */
package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class FontSettings {

	public static final Font TAB_FONT = DesignerFonts.defaultFont;
	public static final Font TITLE_FONT = DesignerFonts.titleFont;
	public static final Font boldFont = DesignerFonts.titleFont;
	public static final Font defaultFont = DesignerFonts.defaultFont;
	public static final Font titleFont = DesignerFonts.titleFont;
	/**
	 * Both methods return the same DesignerFonts reduction.
	 */
	public static int getFontSizeOffset() { return DesignerFonts.getSizeReduction(); }
	public static int sizeDelta() { return DesignerFonts.getSizeReduction(); }
}
