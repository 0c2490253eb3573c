package unnamed;

import java.awt.Component;
import java.awt.Insets;

/** Another name of GridBagPanel. */
public class ZeroGGridBagContainer extends GridBagPanel {

	public ZeroGGridBagContainer() {
		super();
	}

	public void a(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) { addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty); }
}
