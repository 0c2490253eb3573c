package unnamed;

/** Another name of PanelBorder. */
public class ZeroGGroupBorder extends PanelBorder {

	/**
	 * This adds nothing to PanelBorder.
	 */
	public ZeroGGroupBorder() {
		super();
	}
}
