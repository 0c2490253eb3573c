package unnamed;

/** Another name of Spacer. */
public class SpacerPanel extends Spacer {

	public SpacerPanel() {
		// Adds nothing to Spacer.
		super();
	}
}
