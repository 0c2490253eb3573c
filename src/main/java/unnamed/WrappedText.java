package unnamed;

/** Another name of MultiLineLabel. */
public class WrappedText extends MultiLineLabel {

	/**
	 * All the behaviour is MultiLineLabel's. This only passes the text on.
	 */
	public WrappedText(String value) {
		super(value);
	}
}
