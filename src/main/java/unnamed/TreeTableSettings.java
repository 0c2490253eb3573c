package unnamed;

import java.awt.event.ActionListener;

/** Another name of ColumnHeaderPanel. */
public class TreeTableSettings extends ColumnHeaderPanel {

	public TreeTableSettings(Object owner, int mode, String title, String treeTitle, String columnsTitle) {
		super(owner, mode, title, treeTitle, columnsTitle);
	}

	public TreeTableSettings(Object owner, int mode, String title, String treeTitle, String[] optionNames, ActionListener listener) {
		super(owner, mode, title, treeTitle, optionNames, listener);
	}
}
