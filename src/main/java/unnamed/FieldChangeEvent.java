package unnamed;

/** A text-change event under another name. */
public class FieldChangeEvent extends TextChangeEvent {

	/**
	 * Passes the source straight to TextChangeEvent and adds no state of its own.
	 */
	public FieldChangeEvent(Object source) {
		super(source);
	}
}
