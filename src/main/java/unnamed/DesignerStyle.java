package unnamed;

/** The styles (fonts) of a task screen and of its tabs, under other names (DesignerLookAndFeel). */
public class DesignerStyle extends DesignerLookAndFeel {

	/**
	 * A task screen's style is CustomizerStyles.standard(), typed as Object.
	 */
	public static Object getPanelStyle() {
		return CustomizerStyles.standard();
	}

	public static Object getTabSelectedStyle() {
		return getSelectedTabStyle();
	}
}
