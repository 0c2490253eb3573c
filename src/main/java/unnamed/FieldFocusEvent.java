package unnamed;

/** A text-change event under another name. */
public class FieldFocusEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldFocusEvent(Object source) {
		super(source);
	}
}
