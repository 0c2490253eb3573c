package unnamed;

import com.zerog.ia.designer.AbstractActionsContainer;

import java.awt.Component;

/** An action chooser whose pieces are shown in a plain view, repainted (not reloaded) on a change. */
public abstract class ZeroGActionsViewContainer extends AbstractActionsContainer {

	/**
	 * All the behaviour is AbstractActionsContainer's. This only passes the owner on.
	 */
	public ZeroGActionsViewContainer(Component owner) {
		super(owner);
	}
}
