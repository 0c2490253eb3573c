package unnamed;

import java.awt.Font;

/** The tab styles (fonts) under other names (TabLook). */
public class TabLayouts extends TabLook {

	/**
	 * Primary is the plain (unselected) font; secondary is the bold (selected) one.
	 */
	public static Font primaryLayout() {
		return getUnselectedStyle();
	}

	public static Font secondaryLayout() {
		return getSelectedStyle();
	}
}
