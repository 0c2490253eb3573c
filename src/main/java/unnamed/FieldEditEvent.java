package unnamed;

/** A text-change event under another name. */
public class FieldEditEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldEditEvent(Object source) {
		super(source);
	}
}
