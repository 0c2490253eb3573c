package unnamed;

/** Another name of MultiLineLabel. */
public class ZeroGMultiLineLabel extends MultiLineLabel {

	/**
	 * The text passes unchanged to MultiLineLabel.
	 */
	public ZeroGMultiLineLabel(String value) {
		super(value);
	}
}
