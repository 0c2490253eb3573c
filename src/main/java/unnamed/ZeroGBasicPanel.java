package unnamed;

/** Another name of PlainPanel. */
public class ZeroGBasicPanel extends PlainPanel {

	/**
	 * All the panel's behaviour is PlainPanel's. This only runs its constructor.
	 */
	public ZeroGBasicPanel() {
		super();
	}
}
