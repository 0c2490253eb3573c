package unnamed;

/** Another name of PanelBorder. */
public class GroupBorder extends PanelBorder {

	/**
	 * Builds the same border as PanelBorder's no-argument constructor.
	 */
	public GroupBorder() {
		super();
	}
}
