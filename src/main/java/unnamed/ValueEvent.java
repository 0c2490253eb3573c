package unnamed;

/** A text-change event under another name. */
public class ValueEvent extends TextChangeEvent {

	public ValueEvent(Object source) {
		super(source);
	}
}
