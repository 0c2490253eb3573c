/*
 * A GridBagPanel whose addWithConstraints passes its grid position, span, fill, insets, anchor and
 * weights to addComponent in the same order.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;

/** Another name of GridBagPanel. */
public class ZeroGGridBagPanel extends GridBagPanel {

	public ZeroGGridBagPanel() {
		super();
	}

	public void addWithConstraints(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
}
