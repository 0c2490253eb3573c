package unnamed;

import java.awt.Component;
import java.awt.Container;

/** Finishes a panel's look: its wrapping labels take the colours and font of what holds them. */
public class PanelStyler {

	public static void apply(Container panel) {
		Component[] children = panel.getComponents();
		for (int i = 0; i < children.length; i++) {
			// A MultiLineLabel is refreshed but not searched further. Any other container is
			// walked recursively, to any depth.
			if (children[i] instanceof MultiLineLabel) {
				((MultiLineLabel) children[i]).refreshAppearance();
			} else if (children[i] instanceof Container) {
				apply((Container) children[i]);
			}
		}
	}

	public static void style(Container panel) { apply(panel); }
	public static void applyStyle(Container panel) { apply(panel); }
}
