package unnamed;

/** A text-change event under another name. */
public class ZeroGTextEvent extends TextChangeEvent {

	/**
	 * Only the source is passed on, and this class adds no fields.
	 */
	public ZeroGTextEvent(Object source) {
		super(source);
	}
}
