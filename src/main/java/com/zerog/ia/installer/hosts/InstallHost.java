package com.zerog.ia.installer.hosts;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.InstallPiece;

/**
 * A host the product is installed onto (this machine, a database server, an application server); the actions installed there are its visual children.
 */
public class InstallHost extends InstallPiece {

	/** Whether the Hosts task's Add dialog offers hosts of this class. */
	public static boolean canBeDisplayed() {
		// Static methods are hidden, not overridden, so each host class must be asked directly.
		return true;
	}

	/** Whether actions of the given class may be placed on this host. */
	public boolean canHostClass(Class actionClass) {
		// Any action by default; subclasses narrow this.
		return com.zerog.ia.installer.Action.class.isAssignableFrom(actionClass);
	}

	public boolean acceptsActionType(Class actionClass) {
		// The answer follows canHostClass, so overriding that changes both.
		return canHostClass(actionClass);
	}
}
