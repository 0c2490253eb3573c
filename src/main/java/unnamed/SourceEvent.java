package unnamed;

/** A text-change event under another name. */
public class SourceEvent extends TextChangeEvent {

	/**
	 * Listeners receive it as a TextChangeEvent with this source.
	 */
	public SourceEvent(Object source) {
		super(source);
	}
}
