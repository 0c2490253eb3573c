/*
 * Lays out its children with a GridBagLayout, placing each one with a single call that carries its
 * full set of constraints. Every add-style method below forwards its arguments unchanged to
 * addComponent. addComponent builds a fresh GridBagConstraints on each call, so any change to it
 * reaches all the aliases at once.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/** The designer's panel laid out by a grid bag, filled cell by cell with addComponent. */
public class GridBagPanel extends JPanel {

	public GridBagPanel() {
		// The layout is set here so that the GridBagConstraints passed by addComponent are read by
		// a grid bag.
		super(new GridBagLayout());
	}

	public void addComponent(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) {
		// GridBagConstraints' constructor takes the weights before anchor and fill, while
		// addComponent takes fill, insets, anchor and then the weights, so the values are
		// reordered here; ipadx and ipady are always 0. Example: addComponent(sizeField, 4, 0, 1,
		// 1, 0, insets, 17, 1.0, 0.0) becomes gridx 4, gridy 0, one cell wide, weightx 1.0, anchor
		// 17, fill 0.
		add(component, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, insets, 0, 0));
	}

	/**
	 * Each alias from here to placeComponent takes the same ten parameters in the same order as
	 * addComponent and forwards them without altering any value.
	 */
	public void add(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addCell(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addConstrained(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addGB(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addToGrid(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addGridComponent(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void place(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addWithConstraints(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addToLayout(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void addGridBagComponent(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
	public void placeComponent(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
}
