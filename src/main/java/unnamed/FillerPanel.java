package unnamed;

/** Another name of Spacer. */
public class FillerPanel extends Spacer {

	public FillerPanel() {
		// This adds nothing to Spacer and passes the no-argument constructor straight through.
		super();
	}
}
