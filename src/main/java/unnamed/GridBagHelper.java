package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

/** GridBagUtil under another name. */
public class GridBagHelper extends GridBagUtil {

	/** The grid bag constraint values, named as the dashboards read them (CONSTRAINTS.WEST...). */
	public static final java.awt.GridBagConstraints CONSTRAINTS = new java.awt.GridBagConstraints();


	/**
	 * Arguments come fill, insets, anchor, unlike GridBagConstraints' anchor-before-fill order.
	 * Weights are whole numbers here.
	 */
	public static void add(Container container, Component component, int x, int y, int width, int height, int fill,
			Insets insets, int anchor, int weightx, int weighty) {
		addComponent(container, component, x, y, width, height, fill, insets, anchor, weightx, weighty);
	}
}
