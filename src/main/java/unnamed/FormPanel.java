package unnamed;

/** Another name of GridBagPanel. */
public class FormPanel extends GridBagPanel {

	/**
	 * Starts with GridBagPanel's grid bag layout; add cells with addComponent.
	 */
	public FormPanel() {
		super();
	}
}
