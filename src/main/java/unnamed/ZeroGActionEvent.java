package unnamed;

/** A text-change event under another name. */
public class ZeroGActionEvent extends TextChangeEvent {

	/**
	 * All the event's behaviour is TextChangeEvent's. This only passes the source on.
	 */
	public ZeroGActionEvent(Object source) {
		super(source);
	}
}
