package unnamed;

/** A text-change event under another name. */
public class TextEditEvent extends TextChangeEvent {

	/**
	 * Only passes the source on; this class adds no state.
	 */
	public TextEditEvent(Object source) {
		super(source);
	}
}
