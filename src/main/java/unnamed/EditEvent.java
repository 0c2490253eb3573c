package unnamed;

/** A text-change event under another name. */
public class EditEvent extends TextChangeEvent {

	/**
	 * The source goes to TextChangeEvent unchanged.
	 */
	public EditEvent(Object source) {
		super(source);
	}
}
