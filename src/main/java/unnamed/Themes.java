package unnamed;

import java.awt.Font;

/** The look the task screens are set up with: the designer's one theme, its font. */
public class Themes {

	/**
	 * Every call returns the same DesignerFonts.DEFAULT_FONT; there is no other theme to switch
	 * to.
	 */
	public static Font current() {
		return DesignerFonts.DEFAULT_FONT;
	}
}
