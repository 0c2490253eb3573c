package unnamed;

import java.awt.event.ActionListener;

/** Another name of ColumnHeaderPanel. */
public class TreeContainerPanel extends ColumnHeaderPanel {

	/** A header without column names (a list task screen's tree alone). */
	public TreeContainerPanel(Object owner, int mode, String title, String treeTitle) {
		// A null columns title gives a header without column names; the other constructors pass
		// names or options.
		this(owner, mode, title, treeTitle, (String) null);
	}

	public TreeContainerPanel(Object owner, int mode, String title, String treeTitle, String columnsTitle) {
		super(owner, mode, title, treeTitle, columnsTitle);
	}

	public TreeContainerPanel(Object owner, int mode, String title, String treeTitle, String[] optionNames, ActionListener listener) {
		super(owner, mode, title, treeTitle, optionNames, listener);
	}
}
