package unnamed;

/** A text-change event under another name. */
public class ZeroGFieldChangeEvent extends TextChangeEvent {

	/**
	 * Passes the source through unchanged; this type adds nothing to TextChangeEvent.
	 */
	public ZeroGFieldChangeEvent(Object source) {
		super(source);
	}
}
