package unnamed;

/** Another name of MultiLineLabel. */
public class HintLabel extends MultiLineLabel {

	/**
	 * The constructor only passes its text on to MultiLineLabel.
	 */
	public HintLabel(String value) {
		super(value);
	}
}
