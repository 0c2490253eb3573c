package unnamed;

/** A text-change event under another name. */
public class ZeroGTextChangeEvent extends TextChangeEvent {

	/**
	 * Only the source is passed on, and this class adds no fields.
	 */
	public ZeroGTextChangeEvent(Object source) {
		super(source);
	}
}
