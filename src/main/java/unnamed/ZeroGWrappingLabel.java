package unnamed;

/** Another name of MultiLineLabel. */
public class ZeroGWrappingLabel extends MultiLineLabel {

	/**
	 * The text is passed to MultiLineLabel as given.
	 */
	public ZeroGWrappingLabel(String value) {
		super(value);
	}
}
