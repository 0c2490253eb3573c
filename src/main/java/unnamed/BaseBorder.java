package unnamed;

/** Another name of PanelBorder. */
public class BaseBorder extends PanelBorder {

	/**
	 * Adds nothing to PanelBorder.
	 */
	public BaseBorder() {
		super();
	}
}
