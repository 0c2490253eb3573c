package unnamed;

/** A text-change event under another name. */
public class ZeroGTextFieldEvent extends TextChangeEvent {

	/**
	 * Only the source is passed on, and this class adds no fields.
	 */
	public ZeroGTextFieldEvent(Object source) {
		super(source);
	}
}
