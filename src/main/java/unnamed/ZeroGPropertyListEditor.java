package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Edits a list of property records (beans of one data class: variables, search-and-replace pairs,
 * launcher properties, registry entries...) in a table: a row a record, a column each of its
 * properties (text, yes/no and number ones; a list one as text split at commas), with buttons to
 * add, remove and move rows. The editor made with no data class edits name=value pairs, held as
 * the lines of a text (getDependencies / setDependencies). The list handed in is copied; the
 * records themselves are edited in place.
 */
public class ZeroGPropertyListEditor extends JPanel implements ZeroGEditorContent {

	/** What a new row is made from, and the messages for a row without a key and for a key used twice. */
	public static class EditorModel {
		/**
		 * The record that addRow copies; it is ignored if it is not an instance of the data class.
		 */
		private Object prototype;
		private String missingKeyMessage;
		private String duplicateKeyMessage;

		public void setPrototype(Object prototype) { this.prototype = prototype; }
		public void setMissingKeyMessage(String message) { missingKeyMessage = message; }
		public void setDuplicateKeyMessage(String message) { duplicateKeyMessage = message; }
	}

	private final Class dataClass;
	private final PropertyDescriptor[] columns;
	/**
	 * Records in table order: String[2] name/value pairs when dataClass is null, otherwise
	 * instances of dataClass.
	 */
	private final Vector rows = new Vector();
	private final EditorModel editorModel = new EditorModel();
	private final Vector listeners = new Vector();
	private final RowModel model = new RowModel();
	private final JTable table = new JTable(model);

	/** An editor of name=value pairs. */
	public ZeroGPropertyListEditor() {
		this(null);
	}

	public ZeroGPropertyListEditor(Class dataClass) {
		super(new BorderLayout(5, 5));
		this.dataClass = dataClass;
		// With no data class there are no descriptors, and the model shows two fixed String
		// columns instead.
		this.columns = dataClass == null ? new PropertyDescriptor[0] : columnsOf(dataClass);
		// The table was built in a field initializer while dataClass was still null, so it took
		// two columns; this makes it read the real set.
		model.fireTableStructureChanged();
		table.setFont(DesignerFonts.defaultFont);
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(420, 150));
		add(scroller, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		buttons.setOpaque(false);
		buttons.add(button("Designer.Gui.ListEditorPanel.add", new ActionListener() {
			public void actionPerformed(ActionEvent e) { addRow(); }
		}));
		buttons.add(button("Designer.Gui.ListEditorPanel.remove", new ActionListener() {
			public void actionPerformed(ActionEvent e) { removeRows(); }
		}));
		buttons.add(button("Designer.Gui.ZeroGPropertyListEditor.moveUp", new ActionListener() {
			public void actionPerformed(ActionEvent e) { moveRow(-1); }
		}));
		buttons.add(button("Designer.Gui.ZeroGPropertyListEditor.moveDown", new ActionListener() {
			public void actionPerformed(ActionEvent e) { moveRow(1); }
		}));
		add(buttons, BorderLayout.SOUTH);
		// Every model event (edit, insert, removal, move or reload) reaches the
		// ZeroGPropertyListListeners.
		model.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				fireChanged();
			}
		});
	}

	private static JButton button(String key, ActionListener listener) {
		JButton button = new DesignerButton(IAResourceBundle.getValue(key));
		button.addActionListener(listener);
		return button;
	}

	/** The data class's properties the table shows: those it can read and write, the name and value first. */
	private static PropertyDescriptor[] columnsOf(Class dataClass) {
		Vector found = new Vector();
		try {
			// Stopping at Object leaves out the class property that getClass would add.
			PropertyDescriptor[] all = Introspector.getBeanInfo(dataClass, Object.class).getPropertyDescriptors();
			// These come first, in this order, when present and editable. The rest follow in the
			// Introspector's order.
			String[] first = { "propertyName", "propertyValue", "propertyComment" };
			for (int i = 0; i < first.length; i++) {
				for (int j = 0; j < all.length; j++) {
					if (all[j].getName().equals(first[i]) && editable(all[j])) {
						found.addElement(all[j]);
					}
				}
			}
			for (int j = 0; j < all.length; j++) {
				// rawValue is never shown as a column, even if it is editable.
				if (!found.contains(all[j]) && editable(all[j]) && !all[j].getName().equals("rawValue")) {
					found.addElement(all[j]);
				}
			}
		} catch (Exception e) {
			// no columns
		}
		return (PropertyDescriptor[]) found.toArray(new PropertyDescriptor[0]);
	}

	/** A property's name in words: "propertyName" is "Property Name". */
	private static String words(String name) {
		// No space goes before the first letter, and each capital gets its own: "isURL" becomes
		// "Is U R L". An empty name gives "".
		StringBuffer words = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i == 0) {
				c = Character.toUpperCase(c);
			} else if (Character.isUpperCase(c)) {
				words.append(' ');
			}
			words.append(c);
		}
		return words.toString();
	}

	private static boolean editable(PropertyDescriptor p) {
		Class t = p.getPropertyType();
		// Only String, boolean, int and Vector properties with both a getter and a setter;
		// getColumnClass and setValueAt handle only these types.
		return p.getReadMethod() != null && p.getWriteMethod() != null
				&& (t == String.class || t == boolean.class || t == int.class || t == Vector.class);
	}

	public EditorModel getEditorModel() {
		return editorModel;
	}

	public void addListener(ZeroGPropertyListListener listener) {
		listeners.addElement(listener);
	}

	private void fireChanged() {
		// Listeners are told in the order added; one that was added twice is told twice.
		for (int i = 0; i < listeners.size(); i++) {
			((ZeroGPropertyListListener) listeners.elementAt(i)).onPropertyListChanged(this);
		}
	}

	public void setPropertyList(Vector list) {
		// Commits any open cell edit into the old records before they are dropped from the table.
		stopEditing();
		rows.removeAllElements();
		// A null list empties the editor. The Vector is copied, but the records themselves are
		// shared with the caller.
		for (int i = 0; list != null && i < list.size(); i++) {
			rows.addElement(list.elementAt(i));
		}
		model.fireTableStructureChanged();
	}

	/** The records as edited (a new list). */
	public Vector getPropertyList() {
		stopEditing();
		// A shallow copy: the caller may change the list, but the records are the same objects the
		// table edits.
		return (Vector) rows.clone();
	}

	// the list under the other names the dashboards use
	public void setData(Vector list) { setPropertyList(list); }
	public Vector getData() { return getPropertyList(); }
	public void setRows(Vector list) { setPropertyList(list); }
	public Vector getRows() { return getPropertyList(); }
	public void setList(Vector list) { setPropertyList(list); }
	public Vector getList() { return getPropertyList(); }
	public void setVariables(Vector list) { setPropertyList(list); }
	public Vector getVariables() { return getPropertyList(); }

	/** The name=value pairs as lines of text. */
	public String getDependencies() {
		stopEditing();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < rows.size(); i++) {
			// Only valid for the editor without a data class, whose rows are String[2]; any other
			// row fails this cast.
			String[] pair = (String[]) rows.elementAt(i);
			// Rows with a blank name are dropped, and the name is trimmed while the value is kept
			// as typed. Example: " a " with "1", plus "" with "x", gives "a=1".
			if (pair[0].trim().length() > 0) {
				text.append(text.length() > 0 ? "\n" : "").append(pair[0].trim()).append('=').append(pair[1]);
			}
		}
		return text.toString();
	}

	public void setDependencies(String text) {
		stopEditing();
		rows.removeAllElements();
		// Splits at LF or CRLF, and split drops trailing empty lines; null text gives no rows.
		String[] lines = text == null ? new String[0] : text.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			// Splits at the first '=', so "a=b=c" gives name "a" and value "b=c". A line without
			// '=' gets an empty value, and blank lines are skipped.
			int equals = lines[i].indexOf('=');
			if (lines[i].trim().length() > 0) {
				rows.addElement(equals < 0 ? new String[] { lines[i], "" } : new String[] { lines[i].substring(0, equals), lines[i].substring(equals + 1) });
			}
		}
		model.fireTableStructureChanged();
	}

	/**
	 * What is wrong with the rows, or null: a row without its key (the first column) or a key used
	 * twice, where the editor model has a message for it.
	 */
	public String checkRows() {
		stopEditing();
		Vector keys = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			// The key is column 0 as the model shows it, so a Vector key is compared as its
			// comma-joined text.
			Object key = model.getValueAt(i, 0);
			String text = key == null ? "" : key.toString().trim();
			// Each check applies only when its message is set. Without a missing-key message, a
			// blank key counts as "", so two blank keys are duplicates.
			if (text.length() == 0 && editorModel.missingKeyMessage != null) {
				return editorModel.missingKeyMessage;
			}
			// The first problem in row order is the one reported.
			if (keys.contains(text) && editorModel.duplicateKeyMessage != null) {
				return editorModel.duplicateKeyMessage;
			}
			keys.addElement(text);
		}
		return null;
	}

	/** Stops the cell edit in progress, keeping its text. */
	public void stopEditing() {
		if (table.isEditing()) {
			// stopCellEditing can refuse a value the editor will not accept; the edit then stays
			// open.
			table.getCellEditor().stopCellEditing();
		}
	}

	public void performExtraAction() {
		addRow();
	}

	public void prepareDisplay() {
		model.fireTableDataChanged();
	}

	private void addRow() {
		stopEditing();
		Object row;
		if (dataClass == null) {
			row = new String[] { "", "" };
		} else {
			try {
				// Needs a public no-argument constructor. If this or any copy from the prototype
				// fails, no row is added.
				row = dataClass.newInstance();
				// The new row takes every column's value from the prototype; a Vector value is
				// handed over as the same object unless its setter copies it.
				if (editorModel.prototype != null && dataClass.isInstance(editorModel.prototype)) {
					for (int i = 0; i < columns.length; i++) {
						columns[i].getWriteMethod().invoke(row, new Object[] { columns[i].getReadMethod().invoke(editorModel.prototype, new Object[0]) });
					}
				}
			} catch (Exception e) {
				return;
			}
		}
		rows.addElement(row);
		model.fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
		table.setRowSelectionInterval(rows.size() - 1, rows.size() - 1);
	}

	private void removeRows() {
		if (table.isEditing()) {
			// Any edit in progress is dropped, not saved, even when it is in a row that stays.
			table.getCellEditor().cancelCellEditing();
		}
		int[] selected = table.getSelectedRows();
		// Removes from the highest index down so the lower selected indices stay valid. Example:
		// with 1 and 3 selected, 3 goes first, then 1.
		for (int i = selected.length - 1; i >= 0; i--) {
			rows.removeElementAt(selected[i]);
		}
		model.fireTableDataChanged();
	}

	private void moveRow(int by) {
		stopEditing();
		// Only the first selected row moves; the others in a multiple selection are ignored.
		int row = table.getSelectedRow();
		int to = row + by;
		// With no selection, or a move past either end (such as -1 on row 0), nothing changes.
		if (row < 0 || to < 0 || to >= rows.size()) {
			return;
		}
		Object moved = rows.elementAt(row);
		rows.removeElementAt(row);
		rows.insertElementAt(moved, to);
		model.fireTableDataChanged();
		table.setRowSelectionInterval(to, to);
	}

	/**
	 * A dialog holding the editor with OK and Cancel; the listeners decide what each does (they
	 * usually hide the dialog). OK is refused while the editor's rows have an error.
	 */
	public static EditorDialog createDialog(Component owner, String title, ZeroGPropertyListEditor editor, ActionListener okListener, ActionListener cancelListener) {
		return new EditorDialog(WindowUtil.getFrame(owner), title, editor, okListener, cancelListener);
	}

	private class RowModel extends AbstractTableModel {

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return dataClass == null ? 2 : columns.length;
		}

		public String getColumnName(int column) {
			if (dataClass == null) {
				// Headers of the pair editor come from the resource bundle; headers for a data
				// class come from its property names.
				return IAResourceBundle.getValue(column == 0 ? "Designer.Gui.ListEditorPanel.name" : "Designer.Gui.ZeroGPropertyListEditor.value");
			}
			return words(columns[column].getName());
		}

		public Class getColumnClass(int column) {
			if (dataClass == null) {
				return String.class;
			}
			Class t = columns[column].getPropertyType();
			// Boolean and Integer columns get JTable's checkbox and number editors; a Vector
			// column is shown and edited as text.
			return t == boolean.class ? Boolean.class : t == int.class ? Integer.class : String.class;
		}

		public boolean isCellEditable(int row, int column) {
			// Every cell is editable; a value whose setter fails is dropped without a message.
			return true;
		}

		public Object getValueAt(int row, int column) {
			Object record = rows.elementAt(row);
			if (dataClass == null) {
				return ((String[]) record)[column];
			}
			try {
				Object value = columns[column].getReadMethod().invoke(record, new Object[0]);
				// A list shows as its elements joined by commas without spaces, so [a, b] shows as
				// "a,b".
				if (value instanceof Vector) {
					StringBuffer text = new StringBuffer();
					Vector list = (Vector) value;
					for (int i = 0; i < list.size(); i++) {
						text.append(i > 0 ? "," : "").append(list.elementAt(i));
					}
					return text.toString();
				}
				return value;
			} catch (Exception e) {
				// A getter that throws shows as a null cell.
				return null;
			}
		}

		public void setValueAt(Object value, int row, int column) {
			Object record = rows.elementAt(row);
			// In the pair editor a null value is stored as "", so pair cells never hold null.
			if (dataClass == null) {
				((String[]) record)[column] = value == null ? "" : value.toString();
			} else {
				Method setter = columns[column].getWriteMethod();
				try {
					if (columns[column].getPropertyType() == Vector.class) {
						Vector list = new Vector();
						// Splits at commas and drops empty parts but keeps spaces, so "a,,b, c"
						// becomes [a, b, " c"].
						String[] parts = String.valueOf(value).split(",");
						for (int i = 0; i < parts.length; i++) {
							if (parts[i].length() > 0) {
								list.addElement(parts[i]);
							}
						}
						value = list;
					}
					// An int column receives an Integer from the table, which reflection unboxes;
					// a value of the wrong type throws, and the old value stays.
					setter.invoke(record, new Object[] { value });
				} catch (Exception e) {
					// A failed set fires no event, so listeners are not told.
					return;
				}
			}
			fireTableCellUpdated(row, column);
		}
	}
}
