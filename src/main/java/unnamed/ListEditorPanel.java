/*
 * Keeps the items in a Vector that the table model reads row by row, and rechecks the whole list
 * after every add, remove, load and cell edit. The first error's message is shown under the table.
 * Callers fill the list with setItems and read it back with getItems, which first commits any cell
 * still being typed. The dialog from createDialog refuses OK through hasErrors while an error
 * remains.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits a list of named items (ListEditorItem) in a two-column table, with buttons to add and
 * remove items. A blank name or a name or value used twice is an error; the editor then shows its
 * item editor's message.
 */
public class ListEditorPanel extends GridBagPanel {

	/** What a new item is made from, and the messages for the two kinds of error. */
	public static class ItemEditor {

		private ListEditorItem prototype;
		/**
		 * Both messages start empty, so an unconfigured editor still reports an error (the message
		 * is not null) but shows blank text under the table.
		 */
		private String emptyNameMessage = "";
		private String uniquenessMessage = "";

		public void setPrototype(ListEditorItem prototype) {
			this.prototype = prototype;
		}

		public void setEmptyNameMessage(String message) {
			emptyNameMessage = message;
		}

		public void setUniquenessMessage(String message) {
			uniquenessMessage = message;
		}

		/** What makes each new item (in place of a new item of the editor's class). */
		private ItemFactory itemFactory;

		public void setItemFactory(ItemFactory factory) {
			itemFactory = factory;
		}

		/**
		 * Adapts the atom factory so that each item added comes from its createAtom.
		 */
		public void setAtomFactory(final ZeroGAtomFactory factory) {
			itemFactory = new ItemFactory() {
				public ListItem createItem() {
					return factory.createAtom();
				}
			};
		}

		// the messages under the names the entry editors use
		public void setBlankLabelMessage(String message) { setEmptyNameMessage(message); }
		public void setDuplicateMessage(String message) { setUniquenessMessage(message); }
	}

	private final Class itemClass;
	private final ItemEditor itemEditor = new ItemEditor();
	private final Vector items = new Vector();
	private final ItemTableModel model = new ItemTableModel();
	private final JTable table = new JTable(model);
	private final DesignerButton addButton = new DesignerButton(IAResourceBundle.getValue("Designer.Gui.ListEditorPanel.add"));
	private final DesignerButton removeButton = new DesignerButton(IAResourceBundle.getValue("Designer.Gui.ListEditorPanel.remove"));
	/**
	 * A single space rather than empty text keeps the label one line tall while there is no error.
	 */
	private final DesignerLabel errorLabel = new DesignerLabel(" ");

	public ListEditorPanel(Class itemClass) {
		this.itemClass = itemClass;
		table.setFont(DesignerFonts.defaultFont);
		errorLabel.setForeground(DesignerColors.getWarningColor());
		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new java.awt.Dimension(360, 120));
		addComponent(scroller, 0, 0, 1, 3, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
		addComponent(addButton, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), GridBagConstraints.NORTH, 0.0, 0.0);
		addComponent(removeButton, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(4, 8, 0, 0), GridBagConstraints.NORTH, 0.0, 0.0);
		addComponent(errorLabel, 0, 3, 2, 1, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addItem();
			}
		});
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeSelectedItems();
			}
		});
	}

	public ItemEditor getItemEditor() {
		return itemEditor;
	}

	public ItemEditor getEditorModel() {
		return itemEditor;
	}

	/**
	 * A dialog holding the editor with OK and Cancel; the listeners decide what each does. OK is
	 * refused while the list has an error (a blank name, or a name or value used twice).
	 */
	public static EditorDialog createDialog(java.awt.Component owner, String title, final ListEditorPanel editor, final ActionListener okListener, ActionListener cancelListener) {
		// Cancel is passed on unchanged. OK first calls hasErrors, which also commits a pending
		// cell edit, so text the user is still typing counts. A null okListener makes OK do
		// nothing.
		return new EditorDialog(WindowUtil.getFrame(owner), title, editor, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!editor.hasErrors() && okListener != null) {
					okListener.actionPerformed(e);
				}
			}
		}, cancelListener);
	}

	public void setItems(Vector newItems) {
		// Copies the elements into the panel's own vector, so the caller's Vector can change later
		// without touching the table. A null argument leaves the list empty.
		items.removeAllElements();
		if (newItems != null) {
			for (int i = 0; i < newItems.size(); i++) {
				items.addElement(newItems.elementAt(i));
			}
		}
		model.fireTableDataChanged();
		showErrors();
	}

	public Vector getItems() {
		// Ends a cell edit in progress so its text is stored in the item before the copy is made.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		// The copy is shallow: adding or removing elements in it leaves the table alone, but the
		// items are the same objects.
		return (Vector) items.clone();
	}

	/** The message of the first error in the list, or null when it has none. */
	public String getError() {
		// Each item is checked for a blank name before it is compared with the items above it. For
		// example, ("a","1") followed by ("b","1") gives the uniqueness message at the second row.
		// A null value never counts as a duplicate.
		for (int i = 0; i < items.size(); i++) {
			ListEditorItem item = (ListEditorItem) items.elementAt(i);
			if (item.getName() == null || item.getName().trim().length() == 0) {
				return itemEditor.emptyNameMessage;
			}
			for (int j = 0; j < i; j++) {
				ListEditorItem other = (ListEditorItem) items.elementAt(j);
				if (item.getName().equals(other.getName()) || item.getValue() != null && item.getValue().equals(other.getValue())) {
					return itemEditor.uniquenessMessage;
				}
			}
		}
		return null;
	}

	public boolean hasErrors() {
		getItems();
		return getError() != null;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		table.setEnabled(enabled);
		addButton.setEnabled(enabled);
		removeButton.setEnabled(enabled);
	}

	private void addItem() {
		ListEditorItem item;
		try {
			// Uses the factory when one is set, otherwise the item class's no-argument
			// constructor. Any failure simply adds nothing.
			item = itemEditor.itemFactory != null ? itemEditor.itemFactory.createItem() : (ListEditorItem) itemClass.newInstance();
		} catch (Exception e) {
			return;
		}
		if (itemEditor.prototype != null) {
			item.setName(itemEditor.prototype.getName());
			item.setValue(itemEditor.prototype.getValue());
		}
		items.addElement(item);
		model.fireTableDataChanged();
		// Opens the name cell of the new last row for typing.
		table.editCellAt(items.size() - 1, 0);
		showErrors();
	}

	private void removeSelectedItems() {
		if (table.isEditing()) {
			// Cancels rather than commits the edit, so its text is not written into a row that is
			// about to be removed.
			table.getCellEditor().cancelCellEditing();
		}
		int[] rows = table.getSelectedRows();
		// Works from the highest selected row down, so each removal leaves the lower indices
		// valid. Rows {1,3} remove 3 and then 1.
		for (int i = rows.length - 1; i >= 0; i--) {
			items.removeElementAt(rows[i]);
		}
		model.fireTableDataChanged();
		showErrors();
	}

	private void showErrors() {
		String error = getError();
		errorLabel.setText(error == null ? " " : error);
	}

	private class ItemTableModel extends AbstractTableModel {

		public int getRowCount() {
			return items.size();
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int column) {
			return IAResourceBundle.getValue(column == 0 ? "Designer.Gui.ListEditorPanel.name" : "Designer.Gui.ListEditorPanel.value");
		}

		public Object getValueAt(int row, int column) {
			ListEditorItem item = (ListEditorItem) items.elementAt(row);
			return column == 0 ? item.getName() : item.getValue();
		}

		public boolean isCellEditable(int row, int column) {
			// Cells can be edited only while the panel is enabled, so setEnabled(false) also
			// blocks table edits.
			return ListEditorPanel.this.isEnabled();
		}

		public void setValueAt(Object value, int row, int column) {
			ListEditorItem item = (ListEditorItem) items.elementAt(row);
			if (column == 0) {
				// The cast expects the String that the table's default text editor produces.
				item.setName((String) value);
			} else {
				item.setValue((String) value);
			}
			showErrors();
		}
	}
}
