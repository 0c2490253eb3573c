/*
 * Edits a Vector of row objects in a two-column JTable, using reflection to reach each row's key
 * and value. The constructor collects the choices for the value column. setRows installs a copy of
 * the caller's Vector, and prepare must then build the model, table and buttons before any
 * editing. Add and Remove change the Vector and refire the model. getTableData commits any open
 * edit and returns only the rows with a non-blank key. createDialog wraps an editor in a modal
 * dialog whose OK and Cancel buttons run only the listeners the caller gives it.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Edits a table of rows, each an object of a row class with a key (getKey / setKey) and a value
 * (getValue(0) / setValue(0, value)) chosen from the row class's text constants. Rows are added
 * and removed with the buttons under the table; rows left without a key are dropped.
 */
public class TableEditor extends JPanel implements ActionListener {

	private final Class rowClass;
	private final String[] choices;
	/**
	 * Swapped whole by setRows. The model reads this field on every call, so a new Vector shows
	 * after the model is refired.
	 */
	private Vector rows = new Vector();
	private final JTable table = new JTable();
	private final DesignerButton addButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.add"));
	private final DesignerButton removeButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
	/**
	 * Null until prepare runs. The buttons get this editor as their listener only in prepare, so
	 * actionPerformed never sees a null model.
	 */
	private AbstractTableModel model;

	public TableEditor(Class rowClass) {
		super(new BorderLayout());
		this.rowClass = rowClass;
		// Computed once here, so the value choices are fixed for the editor's lifetime.
		this.choices = textConstants(rowClass);
	}

	/** The row class's public static text constants: the values a row can take. */
	private static String[] textConstants(Class type) {
		Vector found = new Vector();
		Field[] fields = type.getFields();
		for (int i = 0; i < fields.length; i++) {
			int m = fields[i].getModifiers();
			// getFields gives only public fields, inherited ones included, in no fixed order. For
			// example, a row class with public static final String A = "x" and B = "y" offers "x"
			// and "y".
			if (Modifier.isStatic(m) && Modifier.isFinal(m) && fields[i].getType() == String.class) {
				try {
					// A static field is read with a null target.
					found.addElement(fields[i].get(null));
				} catch (IllegalAccessException e) {
					// not readable: not offered
				}
			}
		}
		return (String[]) found.toArray(new String[found.size()]);
	}

	public void setRows(Vector rows) {
		// Only the Vector is copied. Adding or removing rows leaves the caller's Vector alone, but
		// key and value edits reach the same row objects the caller holds.
		this.rows = new Vector(rows);
		if (model != null) {
			// Before prepare there is no model to notify; prepare's new model reads these rows
			// anyway.
			model.fireTableDataChanged();
		}
	}

	/** Builds the table and its buttons. */
	public void prepare() {
		// Clears earlier children, so a second prepare rebuilds the panel instead of adding a
		// second table.
		removeAll();
		model = new AbstractTableModel() {
			public int getRowCount() {
				return rows.size();
			}

			public int getColumnCount() {
				return 2;
			}

			public String getColumnName(int column) {
				return IAResourceBundle.getValue(column == 0 ? "Designer.Customizer.TableEditor.name" : "Designer.Customizer.TableEditor.value");
			}

			public Object getValueAt(int row, int column) {
				Object data = rows.elementAt(row);
				// Column 0 shows getKey(); column 1 shows getValue(0). Every value access uses
				// slot 0.
				return column == 0 ? call(data, "getKey", new Class[0], new Object[0]) : call(data, "getValue", new Class[] { Integer.TYPE }, new Object[] { new Integer(0) });
			}

			public void setValueAt(Object value, int row, int column) {
				Object data = rows.elementAt(row);
				if (column == 0) {
					// Keys are stored trimmed, so "  port " becomes "port". Values are not
					// trimmed.
					call(data, "setKey", new Class[] { String.class }, new Object[] { String.valueOf(value).trim() });
				} else {
					call(data, "setValue", new Class[] { Integer.TYPE, String.class }, new Object[] { new Integer(0), String.valueOf(value) });
				}
			}

			public boolean isCellEditable(int row, int column) {
				return true;
			}
		};
		table.setModel(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Commits an open cell edit when the table loses focus, for example when the user clicks a
		// dialog button.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Values are chosen from a combo box of the row class's string constants.
		table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(choices)));
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(400, 200));
		add(scroller, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(addButton);
		buttons.add(removeButton);
		add(buttons, BorderLayout.SOUTH);
		// Removing before adding keeps exactly one registration per button when prepare runs more
		// than once. Removing a listener that was never added changes nothing.
		addButton.removeActionListener(this);
		removeButton.removeActionListener(this);
		addButton.addActionListener(this);
		removeButton.addActionListener(this);
	}

	private static Object call(Object target, String name, Class[] types, Object[] args) {
		try {
			// getMethod finds only public methods. Any failure, whether a missing method, access
			// or one thrown inside the call, comes out as an IllegalArgumentException that names
			// the class and method.
			return target.getClass().getMethod(name, types).invoke(target, args);
		} catch (Exception e) {
			throw new IllegalArgumentException(target.getClass().getName() + "." + name + ": " + e);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Commits a pending edit first, so add and remove act on current row data and indices.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		if (e.getSource() == addButton) {
			try {
				// Needs an accessible no-argument constructor in the row class; otherwise the add
				// fails with an IllegalStateException.
				rows.addElement(rowClass.newInstance());
			} catch (Exception ex) {
				throw new IllegalStateException("Can not make a " + rowClass.getName() + ": " + ex);
			}
			model.fireTableDataChanged();
			// The new row is the last one. With two rows it gets index 2, is selected, and its key
			// cell opens for typing.
			int row = rows.size() - 1;
			table.setRowSelectionInterval(row, row);
			table.editCellAt(row, 0);
		} else if (e.getSource() == removeButton && table.getSelectedRow() >= 0) {
			rows.removeElementAt(table.getSelectedRow());
			model.fireTableDataChanged();
		}
	}

	/** The rows as edited (those with a key). */
	public TableData getTableData() {
		// Commits an edit still open in a cell, so its text is counted.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		Vector kept = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			Object key = call(rows.elementAt(i), "getKey", new Class[0], new Object[0]);
			// A null key or one of only spaces drops the row. The kept rows are the same objects,
			// in their original order.
			if (key != null && key.toString().trim().length() > 0) {
				kept.addElement(rows.elementAt(i));
			}
		}
		return new TableData(kept);
	}

	/** A modal dialog over the owner's window holding the editor, with OK and Cancel buttons. */
	public static DesignerDialog createDialog(Component owner, String title, TableEditor editor, ActionListener ok, ActionListener cancel) {
		DesignerDialog dialog = new DesignerDialog(WindowUtil.getFrame(owner), title, true);
		DesignerButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		DesignerButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		// Only the given listeners run on these buttons; hiding the dialog and reading
		// getTableData is left to them.
		okButton.addActionListener(ok);
		cancelButton.addActionListener(cancel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton);
		buttons.add(okButton);
		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(editor, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		return dialog;
	}
}
