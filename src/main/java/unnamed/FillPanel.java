package unnamed;

/** Another name of Spacer. */
public class FillPanel extends Spacer {

	public FillPanel() {
		// This adds nothing to Spacer and passes the no-argument constructor straight through.
		super();
	}
}
