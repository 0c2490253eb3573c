package unnamed;

import java.util.EventObject;

/**
 * The change of a target piece; the source is the piece that changed.
 */
public class TargetEvent extends EventObject {

	public TargetEvent(Object source) {
		super(source);
	}
}
