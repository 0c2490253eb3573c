package unnamed;

/** Another name of Spacer. */
public class FillerComponent extends Spacer {

	public FillerComponent() {
		// This adds nothing to Spacer and passes the no-argument constructor straight through.
		super();
	}
}
