package unnamed;

/** Another name of MultiLineLabel. */
public class ZeroGHintLabel extends MultiLineLabel {

	/**
	 * This adds nothing to MultiLineLabel.
	 */
	public ZeroGHintLabel(String value) {
		super(value);
	}
}
