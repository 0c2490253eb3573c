/*
 * Shows a Vector of EditableListItem objects in a JTable. The inner ListModel reads the editor's
 * items vector directly for its rows and takes its columns from the prototype item. Every change
 * to the list first ends any cell edit in progress and then calls fireTableDataChanged. Column
 * editors are kept in an array and re-applied to the table. createDialog wraps the editor in OK
 * and Cancel buttons and runs checkItems before passing OK on.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Edits a list of objects (EditableListItem) in a table: a row an item, a column each of its
 * values, with buttons to add, remove and move items. A new item is an instance of the list's
 * class (its values those of the prototype, when there is one). The list handed in is copied; the
 * items themselves are edited in place.
 */
public class ObjectListEditor extends GridBagPanel {

	/** The items shown, and what a new item and the two kinds of error are. */
	public class ListModel extends AbstractTableModel {

		/**
		 * Fixes the column set: with no prototype the table has zero columns, so getColumnName and
		 * getColumnClass are never asked and never dereference it.
		 */
		private EditableListItem prototype;
		private String emptyNameMessage;
		private String duplicateNameMessage;

		public void setPrototype(EditableListItem prototype) {
			this.prototype = prototype;
			// The structure event makes the JTable rebuild its columns, which drops cell editors
			// set earlier; applyColumnEditors restores them.
			fireTableStructureChanged();
		}

		public void setEmptyNameMessage(String message) {
			emptyNameMessage = message;
		}

		public void setDuplicateNameMessage(String message) {
			duplicateNameMessage = message;
		}

		public int getRowCount() {
			// Rows come straight from the outer editor's items vector, so both always agree.
			return items.size();
		}

		public int getColumnCount() {
			return prototype != null ? prototype.getColumnCount() : 0;
		}

		public String getColumnName(int column) {
			return prototype.getColumnName(column);
		}

		public Class getColumnClass(int column) {
			return prototype.getColumnClass(column);
		}

		public boolean isCellEditable(int row, int column) {
			return true;
		}

		public Object getValueAt(int row, int column) {
			return ((EditableListItem) items.elementAt(row)).getColumnValue(column);
		}

		/**
		 * Writes into the item object itself, so the caller's objects change as the user edits.
		 */
		public void setValueAt(Object value, int row, int column) {
			((EditableListItem) items.elementAt(row)).setColumnValue(column, value);
		}

		/** What is wrong with the items (a name missing or used twice), or null. */
		public String checkItems() {
			// Trace: names "a", "" gives the empty-name message at row 1; names "a", " a " trim to
			// the same text and give the duplicate message. The first faulty row decides, and no
			// items at all returns null.
			Vector names = new Vector();
			for (int i = 0; i < items.size(); i++) {
				// Column 0 is taken to be the item's name.
				Object name = getValueAt(i, 0);
				String text = name == null ? "" : name.toString().trim();
				if (text.length() == 0) {
					return emptyNameMessage;
				}
				if (names.contains(text)) {
					return duplicateNameMessage;
				}
				names.addElement(text);
			}
			return null;
		}
	}

	private final Class itemClass;
	private final Vector items = new Vector();
	private final ListModel model = new ListModel();
	private final JTable table = new JTable(model);
	/**
	 * One slot per column, so setColumnEditor takes columns 0 to 15 only.
	 */
	private final TableCellEditor[] columnEditors = new TableCellEditor[16];

	public ObjectListEditor(Class itemClass) {
		this.itemClass = itemClass;
		table.setFont(DesignerFonts.defaultFont);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(480, 160));
		JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
		buttons.setOpaque(false);
		buttons.add(button("Designer.Gui.ListEditorPanel.add", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addItem();
			}
		}));
		buttons.add(button("Designer.Gui.ListEditorPanel.remove", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeItem();
			}
		}));
		buttons.add(button("Designer.Gui.ZeroGPropertyListEditor.moveUp", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveItem(-1);
			}
		}));
		buttons.add(button("Designer.Gui.ZeroGPropertyListEditor.moveDown", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveItem(1);
			}
		}));
		addComponent(scroller, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
		addComponent(buttons, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), GridBagConstraints.NORTH, 0.0, 0.0);
	}

	private static DesignerButton button(String key, ActionListener listener) {
		DesignerButton button = new DesignerButton(IAResourceBundle.getValue(key));
		button.addActionListener(listener);
		return button;
	}

	public ListModel getListModel() {
		return model;
	}

	public void setItems(Vector list) {
		stopEditing();
		items.removeAllElements();
		for (int i = 0; list != null && i < list.size(); i++) {
			items.addElement(list.elementAt(i));
		}
		model.fireTableDataChanged();
	}

	/** The items as edited (a new list). */
	public Vector getItems() {
		stopEditing();
		return (Vector) items.clone();
	}

	/** The editor of a column's cells. */
	public void setColumnEditor(int column, TableCellEditor editor) {
		// Kept in the array so it can be set again after the columns are rebuilt.
		columnEditors[column] = editor;
		applyColumnEditors();
	}

	private void applyColumnEditors() {
		// Stops at the table's current column count; slots for columns that don't exist yet wait
		// for a later call.
		for (int i = 0; i < table.getColumnCount() && i < columnEditors.length; i++) {
			if (columnEditors[i] != null) {
				table.getColumnModel().getColumn(i).setCellEditor(columnEditors[i]);
			}
		}
	}

	private void stopEditing() {
		// Commits a pending cell edit so its value reaches the item before the list is read or
		// changed.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	private void addItem() {
		stopEditing();
		EditableListItem item;
		try {
			// Needs a public no-argument constructor; if creating the item fails, nothing is added
			// and no error is shown.
			item = (EditableListItem) itemClass.newInstance();
		} catch (Exception e) {
			return;
		}
		EditableListItem prototype = model.prototype;
		// Copies each column value of the prototype into the new item, so a new row starts with
		// the prototype's values.
		for (int i = 0; prototype != null && i < prototype.getColumnCount(); i++) {
			item.setColumnValue(i, prototype.getColumnValue(i));
		}
		items.addElement(item);
		model.fireTableDataChanged();
		// Selects the new last row so the user can edit it at once.
		table.setRowSelectionInterval(items.size() - 1, items.size() - 1);
	}

	private void removeItem() {
		stopEditing();
		int row = table.getSelectedRow();
		// With no row selected getSelectedRow() is -1, and nothing is removed.
		if (row >= 0) {
			items.removeElementAt(row);
			model.fireTableDataChanged();
		}
	}

	private void moveItem(int by) {
		stopEditing();
		int row = table.getSelectedRow();
		int to = row + by;
		// Trace: row 0 moved by -1 gives to = -1, and with 3 items row 2 moved by +1 gives to = 3;
		// both are refused.
		if (row >= 0 && to >= 0 && to < items.size()) {
			Object moved = items.elementAt(row);
			items.removeElementAt(row);
			items.insertElementAt(moved, to);
			model.fireTableDataChanged();
			// Keeps the moved item selected so repeated moves go on from its new place.
			table.setRowSelectionInterval(to, to);
		}
	}

	/**
	 * A dialog with the settings panel over the editor, and OK and Cancel; the listeners decide
	 * what each does (they hide the dialog). OK is refused while an item's name is missing or used
	 * twice.
	 */
	public static DesignerDialog createDialog(Component owner, String title, final ObjectListEditor editor, Component settings, final ActionListener okListener, final ActionListener cancelListener) {
		// Modal, owned by the frame that WindowUtil.getFrame finds for owner.
		final DesignerDialog dialog = new DesignerDialog(WindowUtil.getFrame(owner), title, true);
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		if (settings != null) {
			content.add(settings, BorderLayout.NORTH);
		}
		content.add(editor, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		DesignerButton cancel = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		DesignerButton ok = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		buttons.add(cancel);
		buttons.add(ok);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Commits the open cell edit first, so checkItems sees what the user typed.
				editor.stopEditing();
				String error = editor.model.checkItems();
				// On an error the message is shown and the dialog stays open; with no okListener a
				// valid OK also leaves it open.
				if (error != null) {
					JOptionPane.showMessageDialog(dialog, error, dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
				} else if (okListener != null) {
					okListener.actionPerformed(e);
				}
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cancelListener != null) {
					cancelListener.actionPerformed(e);
				}
			}
		});
		// Re-applies the stored editors, since setPrototype may have rebuilt the columns after
		// they were set.
		editor.applyColumnEditors();
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		return dialog;
	}
}
