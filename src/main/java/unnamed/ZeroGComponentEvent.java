package unnamed;

/** A text-change event under another name. */
public class ZeroGComponentEvent extends TextChangeEvent {

	/**
	 * Carries only its source, like ZeroGChangeEvent.
	 */
	public ZeroGComponentEvent(Object source) {
		super(source);
	}
}
