package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ThemeUtil extends PanelStyler {

	/**
	 * Only forwards to the inherited apply; nothing is styled here beyond that.
	 */
	public static void applyTheme(Container panel) { apply(panel); }

	/** The designer's look is light (dark text on light panels). */
	public static boolean isDark() { return false; }
	public static java.awt.Color getTextColor() { return DesignerColors.getTextColor(); }
	/**
	 * The tab foreground comes from TAB_BACKGROUND and the tab background from PANEL_BACKGROUND.
	 */
	public static java.awt.Color getTabForeground() { return DesignerColors.TAB_BACKGROUND; }
	public static java.awt.Color getTabBackground() { return DesignerColors.PANEL_BACKGROUND; }
}
