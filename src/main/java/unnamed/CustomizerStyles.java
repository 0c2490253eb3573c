package unnamed;

import java.awt.Font;

/** The styles (the fonts) a task screen is set up with: the plain one, or the one of its alternate background. */
public class CustomizerStyles {

	public static Font getDefaultStyle() { return DesignerFonts.DEFAULT_FONT; }
	/**
	 * All three return the same font; they differ only in name.
	 */
	public static Font standard() { return DesignerFonts.DEFAULT_FONT; }
	public static Font alternate() { return DesignerFonts.DEFAULT_FONT; }
}
