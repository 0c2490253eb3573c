package unnamed;

/** Another name of PanelBorder. */
public class ZeroGPanelBorder extends PanelBorder {

	/**
	 * Adds nothing to PanelBorder, and this no-argument constructor is its only one.
	 */
	public ZeroGPanelBorder() {
		super();
	}
}
