package unnamed;

/** Another name of TabBarPanel (held where a ZeroGPanel is expected). */
public class ZeroGTabBar extends ZeroGPanel {

	public ZeroGTabBar() {
		super();
		// TabBarPanel lays the panel out only after ZeroGPanel's constructor has finished.
		TabBarPanel.layOut(this);
	}
}
