package unnamed;

/** A text-change event under another name. */
public class TextFieldEvent extends TextChangeEvent {

	/**
	 * Only passes the source on; this class adds no state.
	 */
	public TextFieldEvent(Object source) {
		super(source);
	}
}
