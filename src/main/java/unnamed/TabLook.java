package unnamed;

import java.awt.Font;

/** The fonts of tab buttons: bold when selected. */
public class TabLook {

	public static Font getSelectedStyle() {
		// A new font is derived from DesignerFonts.DEFAULT_FONT on each call.
		return DesignerFonts.DEFAULT_FONT.deriveFont(Font.BOLD);
	}

	public static Font getUnselectedStyle() {
		return DesignerFonts.DEFAULT_FONT.deriveFont(Font.PLAIN);
	}

	/** Whether the tabs follow the platform's native look; they use the designer's own look. */
	public static boolean isNativeLook() {
		return false;
	}
}
