package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class BackgroundColors {

	public static final Color panel = DesignerColors.PANEL_BACKGROUND;
	public static Color getPanelBackground() { return DesignerColors.PANEL_BACKGROUND; }
	/**
	 * The tint is the panel background too, not a colour of its own.
	 */
	public static Color getTintColor() { return DesignerColors.PANEL_BACKGROUND; }
}
