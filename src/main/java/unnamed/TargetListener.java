package unnamed;

import java.util.EventListener;

/**
 * Told when a piece of the project that other actions point at (the target of a file action, a jump
 * label) changes, so that a panel showing it can reload.
 */
public interface TargetListener extends EventListener {

	/**
	 * It is called once per changed piece, and event.getSource() is that piece.
	 */
	public void targetChanged(TargetEvent event);
}
