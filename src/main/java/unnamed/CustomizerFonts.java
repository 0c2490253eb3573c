package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class CustomizerFonts {

	/**
	 * The same font object as DesignerFonts.defaultFont.
	 */
	public static final Font PLAIN = DesignerFonts.defaultFont;
}
