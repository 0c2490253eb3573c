package unnamed;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * The vertical bar of tab buttons of a group task; its ZGTaskButtons select one at a time (each
 * button joins its bar's group when added).
 */
public class TabBarPanel extends BasePanel {

	public TabBarPanel() {
		super();
		layOut(this);
	}

	/** Lays a bar out: one tab under the other. */
	static void layOut(JPanel bar) {
		// Zero rows means as many rows as tabs, all in one column, 2 pixels apart.
		bar.setLayout(new GridLayout(0, 1, 0, 2));
		// The bar is not opaque, so the parent's background shows between the tabs.
		bar.setOpaque(false);
	}
}
