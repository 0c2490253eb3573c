package unnamed;

import com.zerog.ia.designer.gui.zgtreetable.TTBoolean;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * The table model of a tree table (TreeTablePanel): a row for each row of the tree, a column for
 * each piece the tree's pieces can be assigned to. Its cells can be edited (a click toggles the
 * assignment); a column's class is that of its values, so that true/false cells show check boxes.
 */
public class TableModelBase extends AbstractTableModel {

	/** The task screen that owns the table. */
	protected Object owner;

	public TableModelBase(Object owner) {
		this.owner = owner;
	}

	public Object getOwner() {
		return owner;
	}

	public int getRowCount() {
		// The base model has no rows and no columns; subclasses supply them.
		return 0;
	}

	public int getColumnCount() {
		return 0;
	}

	public Object getValueAt(int row, int column) {
		return null;
	}

	public boolean isCellEditable(int row, int column) {
		return true;
	}

	/** True/false cells are of the tree tables' own column class (TTBoolean); others of their values' class. */
	public Class getColumnClass(int column) {
		// The column class is taken from row 0. With no rows, or a null in row 0, the column is of
		// Object.
		Object value = getRowCount() > 0 ? getValueAt(0, column) : null;
		if (value instanceof Boolean) {
			return TTBoolean.class;
		}
		return value != null ? value.getClass() : Object.class;
	}

	/** The table shows the model again, columns and all. */
	public void refreshTableView() {
		// This is a structure change, so the table rebuilds its columns and not just its cells.
		fireTableStructureChanged();
	}

	/** Tells the table of a change (a row of -1: the columns changed). */
	public void newDataAvailable(TableModelEvent event) {
		fireTableChanged(event);
	}
}
