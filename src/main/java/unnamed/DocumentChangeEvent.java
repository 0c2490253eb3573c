package unnamed;

/** A text-change event under another name. */
public class DocumentChangeEvent extends TextChangeEvent {

	/**
	 * The source goes to TextChangeEvent unchanged.
	 */
	public DocumentChangeEvent(Object source) {
		super(source);
	}
}
