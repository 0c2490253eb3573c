package unnamed;

/** A text-change event under another name. */
public class TextCommitEvent extends TextChangeEvent {

	/**
	 * Only passes the source on; this class adds no state.
	 */
	public TextCommitEvent(Object source) {
		super(source);
	}
}
