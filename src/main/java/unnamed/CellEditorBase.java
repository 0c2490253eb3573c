package unnamed;

import com.zerog.ia.designer.customizers.EditorValueHandler;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A table cell editor made of a control (component) and the handler that moves the cell's value
 * in and out of it (valueHandler). A subclass may choose another control and handler for each row
 * before calling getTableCellEditorComponent here.
 */
public class CellEditorBase extends AbstractCellEditor implements TableCellEditor {

	protected JComponent component;
	protected EditorValueHandler valueHandler;

	public CellEditorBase() {
	}

	protected JComponent getEditorComponent() {
		return component;
	}

	protected EditorValueHandler getValueHandler() {
		return valueHandler;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		EditorValueHandler handler = getValueHandler();
		if (handler != null) {
			// The handler gets this editor before the value, on every edit. With no handler, the
			// control shows its last content.
			handler.setEditor(this);
			handler.setValue(value);
		}
		return getEditorComponent();
	}

	public Object getCellEditorValue() {
		EditorValueHandler handler = getValueHandler();
		// With no handler, the edited value is null.
		return handler == null ? null : handler.getValue();
	}

	public boolean isCellEditable(EventObject event) {
		// Any event starts editing, a single click included. JTable still asks the model per cell
		// first.
		return true;
	}
}
