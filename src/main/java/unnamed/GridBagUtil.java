package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/** Adds a component to a grid-bag container with all of its constraints in one call. */
public class GridBagUtil {

	public static void addComponent(Container container, Component component, int x, int y, int width, int height, int fill,
			Insets insets, int anchor, int weightx, int weighty) {
		// The int weights widen to double, and internal padding is always 0.
		container.add(component, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, insets, 0, 0));
	}
}
