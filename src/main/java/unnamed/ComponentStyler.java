package unnamed;

import java.awt.Container;

/** PanelStyler (finishes a panel's look) under another name. */
public class ComponentStyler extends PanelStyler {

	public static void applyStyle(java.awt.Component component) {
		// Components that are not containers are left untouched.
		if (component instanceof Container) {
			apply((Container) component);
		}
	}

}
