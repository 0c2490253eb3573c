package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The locales as a tree (one level) with a table of check boxes beside it: row r of the table is
 * the locale in row r of the tree.
 */
public class LocaleChooser extends JPanel {

	private final LocaleTreeModelBase treeModel;
	private final LocaleTableModelBase tableModel;
	private final DesignerTree tree;
	private final JTable table;

	public LocaleChooser(LocaleTreeModelBase treeModel, LocaleTableModelBase tableModel, LocaleChooserLabels labels, String iconPath, int treeWidth, int rowHeight) {
		super(new BorderLayout());
		this.treeModel = treeModel;
		this.tableModel = tableModel;
		tree = new DesignerTree(treeModel);
		// The tree and the table share one row height, so row r of each lines up.
		tree.setRowHeight(rowHeight);
		tree.setPreferredSize(new Dimension(treeWidth, 0));
		table = new JTable(tableModel);
		// With no header, table row 0 sits level with the tree's first row.
		table.setTableHeader(null);
		table.setRowHeight(rowHeight);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The table is one row height wide, which makes a square check-box column.
		table.setPreferredScrollableViewportSize(new Dimension(rowHeight, 0));
		JPanel content = new JPanel(new BorderLayout());
		content.setBackground(Color.white);
		content.add(tree, BorderLayout.CENTER);
		content.add(table, BorderLayout.EAST);
		add(labels, BorderLayout.NORTH);
		add(new JScrollPane(content), BorderLayout.CENTER);
	}

	public DesignerTree getTree() {
		return tree;
	}

	public JTable getTable() {
		return table;
	}

	/** Reads the locales again. */
	public void reset() {
		treeModel.reload();
		// The table is re-read along with the tree, so row r still matches its locale.
		tableModel.fireTableDataChanged();
		revalidate();
	}

	public void refresh() {
		revalidate();
		repaint();
	}
}
