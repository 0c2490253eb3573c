/*
 * Gives the designer's panel backgrounds and text colours under many names, each taken from
 * DesignerColors. The fields lead to only two colours, the panel and the alternate background; the
 * getters lead to three: text, hint and warning.
 */
package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGColors {

	/**
	 * Each field copies the DesignerColors value once, when this class is loaded; a later change
	 * to that value reaches the getters below but not these fields.
	 */
	public static final Color BACKGROUND = DesignerColors.PANEL_BACKGROUND;
	public static final Color alternateBackground = DesignerColors.ALTERNATE_BACKGROUND;
	public static final Color background = DesignerColors.PANEL_BACKGROUND;
	public static final Color customizerBackground = DesignerColors.PANEL_BACKGROUND;
	public static final Color defaultBackground = DesignerColors.PANEL_BACKGROUND;
	public static final Color panelBackground = DesignerColors.PANEL_BACKGROUND;
	public static final Color panelBackgroundAlt = DesignerColors.ALTERNATE_BACKGROUND;
	public static final Color settingsBackground = DesignerColors.PANEL_BACKGROUND;
	public static final Color tabbedBackground = DesignerColors.PANEL_BACKGROUND;
	/**
	 * The getters ask DesignerColors on every call, so they follow whatever it returns at the
	 * time: active and normal give the text colour, while dimmed, inactive, placeholder and hint
	 * give the hint colour.
	 */
	public static Color getActiveColor() { return DesignerColors.getTextColor(); }
	public static Color getDimmedTextColor() { return DesignerColors.getHintColor(); }
	public static Color getHintColor() { return DesignerColors.getHintColor(); }
	public static Color getHintTextColor() { return DesignerColors.getHintColor(); }
	public static Color getInactiveColor() { return DesignerColors.getHintColor(); }
	public static Color getInactiveTextColor() { return DesignerColors.getHintColor(); }
	public static Color getNormalColor() { return DesignerColors.getTextColor(); }
	public static Color getPlaceholderColor() { return DesignerColors.getHintColor(); }
	public static Color getTextColor() { return DesignerColors.getTextColor(); }
	public static Color getWarningColor() { return DesignerColors.getWarningColor(); }
	public static Color hintTextColor() { return DesignerColors.getHintColor(); }
	public static Color placeholderTextColor() { return DesignerColors.getHintColor(); }
	public static Color textColor() { return DesignerColors.getTextColor(); }
}
