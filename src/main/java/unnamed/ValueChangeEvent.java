package unnamed;

/** A text-change event under another name. */
public class ValueChangeEvent extends TextChangeEvent {

	public ValueChangeEvent(Object source) {
		super(source);
	}
}
