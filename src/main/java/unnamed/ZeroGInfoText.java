package unnamed;

/** Another name of MultiLineLabel. */
public class ZeroGInfoText extends MultiLineLabel {

	/**
	 * This adds nothing to MultiLineLabel.
	 */
	public ZeroGInfoText(String value) {
		super(value);
	}
}
