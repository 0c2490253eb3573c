/*
 * Adds to ContentPanel only two more names for placing a component in the grid bag; both hand
 * every argument unchanged to addComponent.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;

/** Another name of GridBagPanel (through ContentPanel, which the screens take it as). */
public class ZeroGDashboardPanel extends ContentPanel {

	public ZeroGDashboardPanel() {
		super();
	}

	/**
	 * Arguments go in addComponent's order: cell x and y, cell span, fill, insets, anchor, then
	 * the two weights.
	 */
	public void addToGrid(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addWithConstraints(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
}
