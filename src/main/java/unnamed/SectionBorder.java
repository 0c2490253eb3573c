package unnamed;

/** Another name of PanelBorder. */
public class SectionBorder extends PanelBorder {

	/**
	 * Adds nothing to PanelBorder's no-argument constructor.
	 */
	public SectionBorder() {
		super();
	}
}
