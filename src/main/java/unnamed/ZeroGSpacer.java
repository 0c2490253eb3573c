package unnamed;

/** Another name of Spacer. */
public class ZeroGSpacer extends Spacer {

	/**
	 * Only calls Spacer's no-argument constructor and adds no state.
	 */
	public ZeroGSpacer() {
		super();
	}
}
