package unnamed;

/** A text-change event under another name. */
public class FieldCommitEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldCommitEvent(Object source) {
		super(source);
	}
}
