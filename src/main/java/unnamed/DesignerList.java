package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A scrolling list of items, one a row. The user's selections are told to its selection
 * listeners (an ActionEvent from the list); a double click on an item asks its edit listeners to
 * edit it. Selections made by the program tell no one.
 */
public class DesignerList extends JScrollPane {

	private final ZeroGList list = new ZeroGList(6);
	private final Vector selectionListeners = new Vector();
	private final Vector editListeners = new Vector();
	/**
	 * True while the program changes the items or the selection, so the selection listener fires
	 * nothing and only the user's selections reach selectionListeners.
	 */
	private boolean selecting;

	public DesignerList() {
		super();
		setViewportView(list);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Adjusting events, such as those during a drag, are skipped, so each settled
				// selection is reported once.
				if (!e.getValueIsAdjusting() && !selecting) {
					fireSelection();
				}
			}
		});
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = list.locationToIndex(e.getPoint());
				// A row of -1 means no item lies under the click; a disabled list ignores double
				// clicks.
				if (e.getClickCount() == 2 && row >= 0 && list.isEnabled()) {
					fireEdit(row);
				}
			}
		});
	}

	/** Shows the items (their strings), in order. */
	public void setItems(Vector items) {
		// The flag is lowered in finally, so a failing addItem can't leave selection events
		// silenced.
		selecting = true;
		try {
			list.removeAllItems();
			// A null vector just empties the list.
			for (int i = 0; items != null && i < items.size(); i++) {
				list.addItem(items.elementAt(i));
			}
		} finally {
			selecting = false;
		}
	}

	public void addItem(Object item) {
		list.addItem(item);
	}

	public void removeAllItems() {
		list.removeAllItems();
	}

	public int getItemCount() {
		return list.getItemCount();
	}

	/**
	 * Same as getItemCount, since each item takes one row.
	 */
	public int getRowCount() {
		return list.getItemCount();
	}

	/** The selected row, or -1. */
	public int getSelectedRow() {
		return list.getSelectedIndex();
	}

	/** Selects the row (none for a row outside the list). */
	public void setSelectedRow(int row) {
		selecting = true;
		try {
			// An out-of-range row, -1 included, clears the selection instead of failing.
			if (row >= 0 && row < list.getItemCount()) {
				list.setSelectedIndex(row);
			} else {
				list.clearSelection();
			}
		} finally {
			selecting = false;
		}
	}

	public void scrollToRow(int row) {
		if (row >= 0 && row < list.getItemCount()) {
			list.ensureIndexIsVisible(row);
		}
	}

	public int[] getSelectedIndices() {
		return list.getSelectedIndices();
	}

	public void setSelectedIndices(int[] indices) {
		list.selectIndices(indices);
	}

	public void setSelectionMode(int mode) {
		list.setSelectionMode(mode);
	}

	public void addSelectionListener(ActionListener listener) {
		selectionListeners.addElement(listener);
	}

	public void removeSelectionListener(ActionListener listener) {
		selectionListeners.removeElement(listener);
	}

	/** The listener is told of every change of the selection, by this list. */
	public void addListSelectionListener(final ListSelectionListener listener) {
		// Unlike the selection listeners, this listener also hears adjusting and program-made
		// changes, and its event's source is this scroll pane, not the inner list.
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				listener.valueChanged(new ListSelectionEvent(DesignerList.this, e.getFirstIndex(), e.getLastIndex(), e.getValueIsAdjusting()));
			}
		});
	}

	public void addEditListener(ListEditListener listener) {
		// A listener is kept once, so it is asked once per double click.
		if (!editListeners.contains(listener)) {
			editListeners.addElement(listener);
		}
	}

	public void removeEditListener(ListEditListener listener) {
		editListeners.removeElement(listener);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		list.setEnabled(enabled);
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		// Calls made while the superclass constructor runs find list not yet assigned.
		if (list != null) {
			list.setToolTipText(text);
		}
	}

	private void fireSelection() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "select");
		// The copy lets a listener add or remove listeners while it is being told.
		Vector copy = (Vector) selectionListeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((ActionListener) copy.elementAt(i)).actionPerformed(event);
		}
	}

	private void fireEdit(int row) {
		ListEditEvent event = new ListEditEvent(this, row);
		Vector copy = (Vector) editListeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((ListEditListener) copy.elementAt(i)).onEditRequested(event);
		}
	}
}
