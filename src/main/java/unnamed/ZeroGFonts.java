/*
 * Gives the designer's two fonts many names. Each constant is either DesignerFonts.defaultFont or
 * DesignerFonts.titleFont, set once when the class loads. The size reduction is asked of
 * DesignerFonts on each call.
 */
package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class ZeroGFonts {

	public static final Font DEFAULT = DesignerFonts.defaultFont;
	public static final Font DEFAULT_FONT = DesignerFonts.defaultFont;
	/**
	 * Only TITLE_FONT, borderTitleFont and titleFont hold the title font.
	 */
	public static final Font TITLE_FONT = DesignerFonts.titleFont;
	public static final Font borderTitleFont = DesignerFonts.titleFont;
	public static final Font customizerFont = DesignerFonts.defaultFont;
	public static final Font defaultFont = DesignerFonts.defaultFont;
	public static final Font panelFont = DesignerFonts.defaultFont;
	public static final Font plainFont = DesignerFonts.defaultFont;
	public static final Font taskFont = DesignerFonts.defaultFont;
	public static final Font textFont = DesignerFonts.defaultFont;
	public static final Font titleFont = DesignerFonts.titleFont;
	public static int getFontSizeReduction() { return DesignerFonts.getSizeReduction(); }
}
