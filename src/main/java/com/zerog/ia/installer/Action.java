package com.zerog.ia.installer;

import java.util.Hashtable;

/**
 * An action of a project: a step the installer or uninstaller performs (install a file, show a panel, run a program, ...). Each kind is a subclass with its settings as bean properties.
 */
public class Action extends InstallPiece {

	/**
	 * Keyed by short class name, so classes of the same name in different packages share one
	 * entry.
	 */
	private static java.util.Hashtable found = new java.util.Hashtable();

	public Action() {
		String name = getClass().getName();
		// Every construction registers, subclasses included, since getClass() gives the runtime
		// class. "a.b.InstallFile" gives "InstallFile".
		found.put(name.substring(name.lastIndexOf('.') + 1), Boolean.TRUE);
	}

	/** Whether an action of the class with this short name has been made in this program. */
	public static boolean isFound(String shortClassName) {
		return found.containsKey(shortClassName);
	}

	public static boolean canBePreAction() {
		return true;
	}

	public static boolean canBePostAction() {
		return true;
	}

	public static boolean canBePreUninstallAction() {
		return true;
	}

	public static boolean canBePostUninstallAction() {
		return true;
	}

	/**
	 * The only placement off by default; a subclass turns it on by declaring its own static
	 * method.
	 */
	public static boolean canBeUninstallAction() {
		return false;
	}

	/** Whether the Add Action dialog offers actions of this class. */
	public static boolean canBeDisplayed() {
		return true;
	}

	/** Whether the install is rolled back when the user cancels during this action, and when it fails (once the project allows rollback). */
	private boolean rollbackEnabledCancel = true;
	/**
	 * Both start on, so a new action takes part in rollback until a setter turns it off.
	 */
	private boolean rollbackEnabledError = true;

	public boolean getRollbackEnabledCancel() {
		return rollbackEnabledCancel;
	}

	public void setRollbackEnabledCancel(boolean rollbackEnabledCancel) {
		this.rollbackEnabledCancel = rollbackEnabledCancel;
	}

	public boolean getRollbackEnabledError() {
		return rollbackEnabledError;
	}

	public void setRollbackEnabledError(boolean rollbackEnabledError) {
		this.rollbackEnabledError = rollbackEnabledError;
	}
}
