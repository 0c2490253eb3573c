/*
 * Derives each background from one scheme number read at class initialisation, and routes the many
 * colour-getter names to three fixed text colours: black, gray and red.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.awt.Color;

/**
 * The designer's colours: text, hint text (a value not set yet, or dimmed), warning text, and the panels' background.
 * The backgrounds are the colour scheme's (ZeroGColorSchemes) saved in Preferences > Colours, read once: a new choice applies on
 * the next start.
 */
public class DesignerColors {

	/**
	 * Falls back to ZeroGColorSchemes.DEFAULT_SCHEME when the preference is unset; every
	 * background below depends on this one value.
	 */
	public static final int SCHEME = Preferences.getInstance().getInt("designer.color.currentScheme", ZeroGColorSchemes.DEFAULT_SCHEME);
	/**
	 * The scheme's lightest colour; the uppercase and lowercase background names below refer to
	 * this same Color object.
	 */
	public static final Color PANEL_BACKGROUND = ZeroGColorSchemes.lightestColor(SCHEME);
	public static final Color BACKGROUND = PANEL_BACKGROUND;
	/**
	 * The scheme's background colour; TAB_BACKGROUND reuses it, while the other backgrounds all
	 * share PANEL_BACKGROUND.
	 */
	public static final Color ALTERNATE_BACKGROUND = ZeroGColorSchemes.backgroundColor(SCHEME);
	public static final Color CUSTOMIZER_BACKGROUND = PANEL_BACKGROUND;
	public static final Color TAB_BACKGROUND = ALTERNATE_BACKGROUND;
	public static final Color background = PANEL_BACKGROUND;
	public static final Color customizerBackground = PANEL_BACKGROUND;
	public static final Color panelBackground = PANEL_BACKGROUND;

	public static Color getTextColor() {
		return Color.black;
	}

	public static Color getHintColor() {
		return Color.gray;
	}

	public static Color getWarningColor() {
		return Color.red;
	}

	/**
	 * Tree tables use the panel background, not the alternate one.
	 */
	public static Color getTreeTableBackground() {
		return PANEL_BACKGROUND;
	}

	/**
	 * Each of these five aliases delegates to getTextColor, so changing that one method changes
	 * them all.
	 */
	public static Color getForeground() { return getTextColor(); }
	public static Color getNormalTextColor() { return getTextColor(); }
	public static Color getActiveTextColor() { return getTextColor(); }
	public static Color textColor() { return getTextColor(); }
	public static Color normalText() { return getTextColor(); }
	/**
	 * Disabled, inactive and placeholder text share the hint colour through these aliases, each
	 * going through getHintColor.
	 */
	public static Color getHintTextColor() { return getHintColor(); }
	public static Color getPlaceholderColor() { return getHintColor(); }
	public static Color getPlaceholderTextColor() { return getHintColor(); }
	public static Color getInactiveTextColor() { return getHintColor(); }
	public static Color getDisabledColor() { return getHintColor(); }
	public static Color getDisabledTextColor() { return getHintColor(); }
	public static Color hintColor() { return getHintColor(); }
	public static Color placeholderColor() { return getHintColor(); }
	public static Color inactiveTextColor() { return getHintColor(); }
	public static Color dimmedText() { return getHintColor(); }
}
