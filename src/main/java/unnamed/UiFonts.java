package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class UiFonts {

	public static final Font DEFAULT = DesignerFonts.defaultFont;
	public static final Font standard = DesignerFonts.defaultFont;
}
