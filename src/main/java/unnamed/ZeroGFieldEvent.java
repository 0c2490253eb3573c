package unnamed;

/** A text-change event under another name. */
public class ZeroGFieldEvent extends TextChangeEvent {

	/**
	 * Passes the source through unchanged; this type adds nothing to TextChangeEvent.
	 */
	public ZeroGFieldEvent(Object source) {
		super(source);
	}
}
