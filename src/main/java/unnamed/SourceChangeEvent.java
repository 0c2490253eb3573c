package unnamed;

/** A text-change event under another name. */
public class SourceChangeEvent extends TextChangeEvent {

	/**
	 * Listeners receive it as a TextChangeEvent with this source.
	 */
	public SourceChangeEvent(Object source) {
		super(source);
	}
}
