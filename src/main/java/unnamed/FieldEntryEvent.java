package unnamed;

/** A text-change event under another name. */
public class FieldEntryEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldEntryEvent(Object source) {
		super(source);
	}
}
