package unnamed;

/** Another name of Spacer. */
public class ZeroGFiller extends Spacer {

	/**
	 * This adds nothing to Spacer.
	 */
	public ZeroGFiller() {
		super();
	}
}
