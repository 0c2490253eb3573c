package com.zerog.ia.designer.gui.zgtreetable;

/**
 * The column class of a tree table's assignment cells (true/false values): a table renders and
 * edits the cells of this class with the renderer and editor it names for it
 * (JTable.setDefaultRenderer / setDefaultEditor).
 */
public final class TTBoolean {

	/**
	 * No instance is ever made. The class object alone serves as the column class key.
	 */
	private TTBoolean() {
	}
}
