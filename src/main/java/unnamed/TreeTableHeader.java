package unnamed;

import java.awt.event.ActionListener;

/** Another name of ColumnHeaderPanel (through AssignmentHeader, which the tree tables give as their header). */
public class TreeTableHeader extends AssignmentHeader {

	public TreeTableHeader(Object owner, int mode, String title, String treeTitle, String columnsTitle) {
		super(owner, mode, title, treeTitle, columnsTitle);
	}

	public TreeTableHeader(Object owner, int mode, String title, String treeTitle, String[] optionNames, ActionListener listener) {
		super(owner, mode, title, treeTitle, optionNames, listener);
	}
}
