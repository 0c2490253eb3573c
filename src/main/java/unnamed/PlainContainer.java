package unnamed;

/** Another name of PlainPanel. */
public class PlainContainer extends PlainPanel {

	/**
	 * The same see-through panel as PlainPanel, with nothing added.
	 */
	public PlainContainer() {
		super();
	}
}
