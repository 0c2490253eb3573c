package unnamed;

import java.awt.Font;

/** The designer's fonts (DesignerFonts) under another name. */
public class WizardFonts {

	/**
	 * These are the same Font objects as DesignerFonts', not copies.
	 */
	public static final Font labelFont = DesignerFonts.defaultFont;
	public static final Font smallFont = DesignerFonts.SMALL;
	public static final Font titleFont = DesignerFonts.titleFont;
}
