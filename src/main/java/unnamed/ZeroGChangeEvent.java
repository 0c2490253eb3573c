package unnamed;

/** A text-change event under another name. */
public class ZeroGChangeEvent extends TextChangeEvent {

	/**
	 * The source is passed on unchanged; no other data is carried.
	 */
	public ZeroGChangeEvent(Object source) {
		super(source);
	}
}
