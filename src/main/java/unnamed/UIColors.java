package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class UIColors {

	public static Color background() { return DesignerColors.PANEL_BACKGROUND; }
	public static Color foreground() { return DesignerColors.getTextColor(); }
	public static Color getDefaultTextColor() { return DesignerColors.getTextColor(); }
	public static Color getHintColor() { return DesignerColors.getHintColor(); }
	public static Color getPlaceholderColor() { return DesignerColors.getHintColor(); }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
}
