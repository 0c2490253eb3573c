package unnamed;

/** Another name of GridBagPanel. */
public class GridPanel extends GridBagPanel {

	/**
	 * Starts with GridBagPanel's grid bag layout; add cells with addComponent.
	 */
	public GridPanel() {
		super();
	}
}
