package unnamed;

/** A text-change event under another name. */
public class TextValueEvent extends TextChangeEvent {

	/**
	 * Only passes the source on; this class adds no state.
	 */
	public TextValueEvent(Object source) {
		super(source);
	}
}
