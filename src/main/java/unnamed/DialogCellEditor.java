/*
 * Table cell editor whose component is a "..." button; pressing it loads the cell's list into the
 * panel, shows the panel as a dialog, reads the list back and ends the edit.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/** Edits a table cell (a list) with a button that opens the cell's editor panel in a dialog. */
public class DialogCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

	private final CellEditorPanel panel;
	private final String title;
	private final JButton button = new JButton("...");
	private Vector value;

	public DialogCellEditor(CellEditorPanel panel, String title) {
		this.panel = panel;
		this.title = title;
		button.addActionListener(this);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A cell holding anything but a Vector starts the edit from an empty list.
		this.value = value instanceof Vector ? (Vector) value : new Vector();
		return button;
	}

	public Object getCellEditorValue() {
		return value;
	}

	public void actionPerformed(ActionEvent e) {
		panel.setGroups(value);
		panel.showAsDialog(button, title);
		value = panel.getGroups();
		// Stopping the edit makes the table take getCellEditorValue, the list the panel returned.
		fireEditingStopped();
	}
}
