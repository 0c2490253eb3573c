package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class UIFonts {

	public static final Font BORDER_TITLE = DesignerFonts.titleFont;
	public static final Font DEFAULT = DesignerFonts.defaultFont;
	public static final Font DEFAULT_FONT = DesignerFonts.defaultFont;
	public static final Font body = DesignerFonts.defaultFont;
	public static final Font dialog = DesignerFonts.defaultFont;
	public static final Font menuFont = DesignerFonts.defaultFont;
}
