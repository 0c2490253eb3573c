/*
 * Listeners handle only ZeroGTargetEvent; the default method passes one through and wraps any
 * other TargetEvent's source in a new one.
 */
package unnamed;

/** A TargetListener told with a ZeroGTargetEvent. */
public interface ZeroGTargetListener extends TargetListener {

	void targetChanged(ZeroGTargetEvent event);

	default void targetChanged(TargetEvent event) {
		targetChanged(event instanceof ZeroGTargetEvent ? (ZeroGTargetEvent) event : new ZeroGTargetEvent(event.getSource()));
	}
}
