package unnamed;

/** A text-change event under another name. */
public class ValueCommitEvent extends TextChangeEvent {

	public ValueCommitEvent(Object source) {
		super(source);
	}
}
