package unnamed;

/** Another name of MultiLineLabel. */
public class WrappingTextArea extends MultiLineLabel {

	/**
	 * All the behaviour is MultiLineLabel's. This only passes the text on.
	 */
	public WrappingTextArea(String value) {
		super(value);
	}
}
