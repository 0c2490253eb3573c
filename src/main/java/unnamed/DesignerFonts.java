package unnamed;

import java.awt.Font;

/** The designer's fonts: the default one for controls and text, a bold one for titles, a small one. */
public class DesignerFonts {

	/**
	 * The logical "Dialog" font, plain, 12 point. Every name below is one of these three
	 * instances.
	 */
	public static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	public static final Font titleFont = new Font("Dialog", Font.BOLD, 12);
	public static final Font SMALL = new Font("Dialog", Font.PLAIN, 10);

	public static final Font DEFAULT = defaultFont;
	public static final Font DEFAULT_FONT = defaultFont;
	public static final Font PLAIN = defaultFont;
	public static final Font normalFont = defaultFont;
	public static final Font standardFont = defaultFont;
	public static final Font labelFont = defaultFont;
	public static final Font LABEL_FONT = defaultFont;
	public static final Font panelFont = defaultFont;
	public static final Font PANEL_FONT = defaultFont;
	public static final Font customizerFont = defaultFont;
	public static final Font HTML_FONT = defaultFont;
	public static final Font TITLE = titleFont;
	public static final Font TITLE_FONT = titleFont;
	public static final Font BORDER_TITLE = titleFont;
	public static final Font BORDER_TITLE_FONT = titleFont;
	public static final Font borderTitleFont = titleFont;
	public static final Font headingFont = titleFont;
	public static final Font SMALL_FONT = SMALL;

	// points taken off the default size for the designer's smaller buttons
	public static int getSizeReduction() {
		// 12 - 10 = 2 points, and it follows the sizes above if they change.
		return defaultFont.getSize() - SMALL.getSize();
	}

	public static int getSizeDecrement() {
		return getSizeReduction();
	}
}
