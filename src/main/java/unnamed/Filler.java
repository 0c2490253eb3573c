package unnamed;

/** Another name of Spacer. */
public class Filler extends Spacer {

	public Filler() {
		// This adds nothing to Spacer and passes the no-argument constructor straight through.
		super();
	}
}
