package unnamed;

/** A text-change event under another name. */
public class FieldEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldEvent(Object source) {
		super(source);
	}
}
