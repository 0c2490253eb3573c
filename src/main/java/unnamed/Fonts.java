/*
 * Offers the designer's fonts under many constant names. The border-title and title names point to
 * DesignerFonts.titleFont, smallFont points to DesignerFonts.SMALL, and every other name points to
 * the default font.
 */
package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class Fonts {

	public static final Font BORDER_TITLE = DesignerFonts.titleFont;
	public static final Font CONTROL = DesignerFonts.defaultFont;
	public static final Font DEFAULT = DesignerFonts.defaultFont;
	public static final Font DEFAULT_FONT = DesignerFonts.defaultFont;
	public static final Font LABEL_FONT = DesignerFonts.defaultFont;
	public static final Font PLAIN_FONT = DesignerFonts.defaultFont;
	public static final Font TITLE_FONT = DesignerFonts.titleFont;
	public static final Font TREE_FONT = DesignerFonts.defaultFont;
	public static final Font customizerFont = DesignerFonts.defaultFont;
	public static final Font defaultFont = DesignerFonts.defaultFont;
	public static final Font labelFont = DesignerFonts.defaultFont;
	public static final Font panelFont = DesignerFonts.defaultFont;
	public static final Font smallFont = DesignerFonts.SMALL;
	public static final Font standard = DesignerFonts.defaultFont;
	public static final Font title = DesignerFonts.titleFont;
	public static final Font titleFont = DesignerFonts.titleFont;
	/**
	 * Returns DesignerFonts.getSizeReduction unchanged; FontSettings offers the same value under
	 * two more names.
	 */
	public static int getSizeDelta() { return DesignerFonts.getSizeReduction(); }
}
