/*
 * Keeps its entries in its own DefaultListModel, which it installs as the list's model, and offers
 * add, remove and select methods by item over it. One list-selection listener turns each finished
 * selection change into a single ActionEvent with the command "selection". It sends that event to
 * the added listeners in the order they were added.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A list box of items (two-list rule editors, tag lists, platform pickers). Selection listeners
 * added with addSelectionListener hear an ActionEvent from the list on each finished selection
 * change.
 */
public class ItemList extends JList {

	private final DefaultListModel items = new DefaultListModel();
	/**
	 * Holds ActionListeners; a listener added twice is called twice per change.
	 */
	private final Vector selectionListeners = new Vector();

	public ItemList() {
		setModel(items);
		setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips the intermediate events of a drag or shift-click, so listeners hear once
				// for each finished change.
				if (!e.getValueIsAdjusting()) {
					// One event object, with this list as its source, is shared by all listeners.
					ActionEvent event = new ActionEvent(ItemList.this, ActionEvent.ACTION_PERFORMED, "selection");
					for (int i = 0; i < selectionListeners.size(); i++) {
						((ActionListener) selectionListeners.elementAt(i)).actionPerformed(event);
					}
				}
			}
		});
	}

	public void addSelectionListener(ActionListener listener) {
		selectionListeners.addElement(listener);
	}

	public void addItem(Object item) {
		items.addElement(item);
	}

	public void removeItem(Object item) {
		items.removeElement(item);
	}

	public void removeAllItems() {
		items.removeAllElements();
	}

	public void setItems(Vector list) {
		// The old entries are cleared before the new ones are copied in order, so the list ends up
		// holding exactly the vector's elements.
		items.removeAllElements();
		for (int i = 0; i < list.size(); i++) {
			items.addElement(list.elementAt(i));
		}
	}

	public Object getItem(int index) {
		// Outside 0 to getItemCount()-1 this throws ArrayIndexOutOfBoundsException.
		return items.elementAt(index);
	}

	public int getItemCount() {
		return items.size();
	}

	public Object getSelectedItem() {
		// Gives the first selected entry, or null when nothing is selected.
		return getSelectedValue();
	}

	public int getSelectedItemIndex() {
		// Returns -1 when nothing is selected.
		return getSelectedIndex();
	}

	public void selectItemAt(int index) {
		setSelectedIndex(index);
	}

	public void deselectAll() {
		clearSelection();
	}

	public void setMultipleSelectionAllowed(boolean allowed) {
		// Passing false limits the list to one selected entry at a time.
		setSelectionMode(allowed ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}
}
