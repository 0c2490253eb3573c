package unnamed;

import java.awt.Component;
import java.awt.Insets;

/** Another name of GridBagPanel (through DashboardPanel, which the screens take it as). */
public class ZeroGPanel extends DashboardPanel {

	public ZeroGPanel() {
		super();
	}

	/**
	 * Passes all ten arguments to addComponent unchanged and in order; only the name differs.
	 */
	public void addWithConstraints(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
}
