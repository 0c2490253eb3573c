package unnamed;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeCellRenderer;

/** Another name of TreeTablePanel. */
public class TreeTableView extends TreeTablePanel {

	public TreeTableView(TreeModelBase treeModel, TableModel tableModel, ColumnHeaderPanel header, TreeCellRenderer treeRenderer, TableCellRenderer tableRenderer, int treeWidth, int rowHeight) {
		super(treeModel, tableModel, header, treeRenderer, tableRenderer, treeWidth, rowHeight);
	}

	public TreeTableView(TreeModelBase treeModel, TableModel tableModel, ColumnHeaderPanel header, TreeCellRenderer treeRenderer, int treeWidth, int rowHeight) {
		super(treeModel, tableModel, header, treeRenderer, treeWidth, rowHeight);
	}

	public TreeTableHeader getHeader() {
		return (TreeTableHeader) header;
	}
}
