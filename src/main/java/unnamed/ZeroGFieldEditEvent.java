package unnamed;

/** A text-change event under another name. */
public class ZeroGFieldEditEvent extends TextChangeEvent {

	/**
	 * Passes the source through unchanged; this type adds nothing to TextChangeEvent.
	 */
	public ZeroGFieldEditEvent(Object source) {
		super(source);
	}
}
