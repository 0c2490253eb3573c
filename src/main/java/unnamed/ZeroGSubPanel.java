package unnamed;

/** Another name of GridBagPanel. */
public class ZeroGSubPanel extends GridBagPanel {

	/**
	 * Only calls GridBagPanel's no-argument constructor and adds no state.
	 */
	public ZeroGSubPanel() {
		super();
	}
}
