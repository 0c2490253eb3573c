package unnamed;

/** Another name of TargetEvent. */
public class ZeroGTargetEvent extends TargetEvent {

	/**
	 * Only the source is passed on, and this class adds no fields.
	 */
	public ZeroGTargetEvent(Object source) {
		super(source);
	}
}
