package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGPalette {

	/**
	 * Takes the value that DesignerColors.PANEL_BACKGROUND holds when this class loads.
	 */
	public static final Color taskBackground = DesignerColors.PANEL_BACKGROUND;
}
