package unnamed;

/** Another name of Spacer. */
public class EmptyPanel extends Spacer {

	/**
	 * This adds nothing to Spacer and passes the no-argument constructor straight through.
	 */
	public EmptyPanel() {
		super();
	}
}
