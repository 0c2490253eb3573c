package com.zerog.ia.installer;

import java.util.Vector;

/**
 * The order of an installer run: the pre-actions, then the install of the files (or, when the
 * maintenance option removes, their uninstall), then the post-actions.
 */
public class AAMgrBase {

	/** Steps that are not actions. */
	public static final String INSTALL = "install";
	public static final String UNINSTALL = "uninstall";
	public static final String POST = "post";

	protected Vector preActions = new Vector();
	protected Vector postActions = new Vector();
	protected Vector installHosts = new Vector();
	protected Vector steps = new Vector();
	protected int nextStep;

	public static AAMgrBase getBaseInstance() {
		return AAMgr.getInstance();
	}

	/** Lines the steps up from the current lists and goes back to the first. */
	public void prepare() {
		// Copies the pre-actions, so steps added below never land in preActions itself.
		steps = new Vector(preActions);
		short mode = unnamed.ZeroGMaintenanceState.getMode();
		// Modes 2 and 4 put the uninstall step where the install step would stand; every other
		// mode installs.
		steps.addElement(mode == 2 || mode == 4 ? UNINSTALL : INSTALL);
		steps.addElement(POST);
		steps.addAll(postActions);
		// Restarts at the first pre-action; each call rebuilds the whole list.
		nextStep = 0;
	}
}
