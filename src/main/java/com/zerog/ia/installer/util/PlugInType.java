package com.zerog.ia.installer.util;

/** The kind of a plug-in: a plain action, or a panel action; gives the model class it becomes. */
public class PlugInType {

	/**
	 * The constructor is private, so these two are the only instances and can be compared with ==.
	 */
	public static final PlugInType ACTION = new PlugInType("com.zerog.ia.installer.actions.PlugInAction");
	public static final PlugInType PANEL = new PlugInType("com.zerog.ia.installer.actions.PlugInPanelAction");

	private String pieceClassName;

	private PlugInType(String pieceClassName) {
		this.pieceClassName = pieceClassName;
	}

	/** The model class of the action a plug-in of this kind becomes (the same with or without rollback). */
	public Class getPieceClass(boolean projectRollback) {
		try {
			// The class is looked up by name on each call; if it is missing, the call throws
			// IllegalStateException.
			return Class.forName(pieceClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e.toString());
		}
	}
}
