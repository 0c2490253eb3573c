package unnamed;

/** A text-change event under another name. */
public class ZeroGEditEvent extends TextChangeEvent {

	public ZeroGEditEvent(Object source) {
		// The source is passed unchanged to TextChangeEvent.
		super(source);
	}
}
