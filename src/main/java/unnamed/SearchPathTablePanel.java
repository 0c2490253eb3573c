package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * A table of search paths: one row per object of the row class (a folder to search, for one), one
 * column per setting of that class that can be read and written. The rows are the list handed to
 * setSearchPaths, edited in place. Under the table is a bar for the buttons that act on it; the
 * "add" command adds a row after the chosen one and starts editing it, "remove" removes the chosen
 * row.
 */
public class SearchPathTablePanel extends LayoutPanel implements ActionListener {

	private final Class rowClass;
	private final PropertyDescriptor[] columns;
	private Vector searchPaths = new Vector();
	private final PathTable table = new PathTable();
	private final AbstractTableModel model;
	private final ContentPanel tablePanel = new ContentPanel();

	/** The table of the panel; commitEdits ends an edit in progress, keeping its value. */
	public static class PathTable extends JTable {

		public void commitEdits() {
			if (isEditing()) {
				getCellEditor().stopCellEditing();
			}
		}
	}

	public SearchPathTablePanel(Class rowClass) {
		this.rowClass = rowClass;
		// Columns are fixed here, from the row class; rows of any other class show empty cells.
		this.columns = editableProperties(rowClass);
		model = new AbstractTableModel() {
			public int getRowCount() {
				return searchPaths.size();
			}

			public int getColumnCount() {
				return columns.length;
			}

			public String getColumnName(int column) {
				return columns[column].getDisplayName();
			}

			public Object getValueAt(int row, int column) {
				try {
					// A getter that throws, or a row without this property, shows an empty cell
					// instead of failing the paint.
					return columns[column].getReadMethod().invoke(searchPaths.elementAt(row), new Object[0]);
				} catch (Exception e) {
					return null;
				}
			}

			public void setValueAt(Object value, int row, int column) {
				try {
					// All columns hold text, so the default editor's String fits the setter. A
					// failing setter is reported as IllegalArgumentException.
					columns[column].getWriteMethod().invoke(searchPaths.elementAt(row), new Object[] { value });
				} catch (Exception e) {
					throw new IllegalArgumentException("Can not set " + columns[column].getName() + ": " + e);
				}
				// Only the edited row is redrawn.
				fireTableRowsUpdated(row, row);
			}

			public boolean isCellEditable(int row, int column) {
				return true;
			}
		};
		table.setModel(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Leaving the table ends the edit, so a typed value is not lost when the user clicks a
		// button.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(300, 80));
		scroller.getViewport().setBackground(java.awt.Color.white);
		addComponent(scroller, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTH, 1.0, 1.0);
		addComponent(tablePanel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);
	}

	/** The row class's properties with a getter and a setter of text. */
	private static PropertyDescriptor[] editableProperties(Class type) {
		Vector found = new Vector();
		try {
			// Stopping at Object leaves out getClass.
			PropertyDescriptor[] all = Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
			for (int i = 0; i < all.length; i++) {
				// Only text properties that can be both read and written become columns; all
				// others are left out.
				if (all[i].getReadMethod() != null && all[i].getWriteMethod() != null && all[i].getPropertyType() == String.class) {
					found.addElement(all[i]);
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(type.getName() + ": " + e);
		}
		return (PropertyDescriptor[]) found.toArray(new PropertyDescriptor[found.size()]);
	}

	public PathTable getTable() {
		return table;
	}

	public AbstractTableModel getTableModel() {
		return model;
	}

	/** The bar under the table for the buttons that act on it. */
	public ContentPanel getTablePanel() {
		return tablePanel;
	}

	/** The rows shown: the list itself, which edits change. */
	public Vector getSearchPaths() {
		return searchPaths;
	}

	public void setSearchPaths(Vector paths) {
		// A null list becomes a new empty one; otherwise the caller's list is shared, and edits
		// and row changes go into it.
		searchPaths = paths == null ? new Vector() : paths;
		model.fireTableDataChanged();
	}

	public void setColumnRenderer(int column, TableCellRenderer renderer) {
		table.getColumnModel().getColumn(column).setCellRenderer(renderer);
	}

	public void actionPerformed(ActionEvent e) {
		// The pending edit is committed before rows are inserted or removed, so its value lands in
		// the row it was typed into.
		table.commitEdits();
		int selected = table.getSelectedRow();
		if ("add".equals(e.getActionCommand())) {
			Object row;
			try {
				row = rowClass.newInstance();
			} catch (Exception ex) {
				throw new IllegalStateException("Can not make a " + rowClass.getName() + ": " + ex);
			}
			// Chosen row 2 inserts at 3; with nothing chosen in 4 rows, the new row goes to 4, the
			// end.
			int index = selected >= 0 ? selected + 1 : searchPaths.size();
			searchPaths.insertElementAt(row, index);
			model.fireTableDataChanged();
			// fireTableDataChanged clears the selection, so the new row is chosen again here.
			table.setRowSelectionInterval(index, index);
			if (columns.length > 0) {
				// Editing starts in the first column; a class with no text properties gets a row
				// with no cell to edit.
				table.editCellAt(index, 0);
			}
		} else if ("remove".equals(e.getActionCommand()) && selected >= 0 && selected < searchPaths.size()) {
			searchPaths.removeElementAt(selected);
			model.fireTableDataChanged();
			if (searchPaths.size() > 0) {
				// Removing row 2 of 3 leaves 2 rows, and row 1, the new last, is chosen.
				int next = Math.min(selected, searchPaths.size() - 1);
				table.setRowSelectionInterval(next, next);
			}
		}
	}
}
