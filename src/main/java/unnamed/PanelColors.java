package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class PanelColors {

	/**
	 * Both names hold the same colour, so either one may be read.
	 */
	public static final Color BACKGROUND = DesignerColors.PANEL_BACKGROUND;
	public static final Color background = DesignerColors.PANEL_BACKGROUND;
}
