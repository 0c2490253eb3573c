package unnamed;

import java.util.Vector;

import javax.swing.JComboBox;

/** The designer's combo box, whose items are picked by their text. */
public class DesignerComboBox extends JComboBox {

	public DesignerComboBox() {
		super();
	}

	public DesignerComboBox(Object[] items) {
		super(items);
	}

	public DesignerComboBox(Vector items) {
		super(items);
	}

	// selects the first item whose text is the given text
	public void selectItem(String text) {
		// Items are compared by toString(). Null items are skipped, and with no match the
		// selection stays as it was.
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			if (item != null && item.toString().equals(text)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public String getSelectedText() {
		Object item = getSelectedItem();
		return item == null ? null : item.toString();
	}

	public void setItems(Vector items) {
		refilling = true;
		// removeAllItems and addItem change the selection as they go, and their action events are
		// held back. The flag is cleared in finally, even when adding fails.
		try {
			removeAllItems();
			for (int i = 0; i < items.size(); i++) {
				addItem(items.elementAt(i));
			}
		} finally {
			refilling = false;
		}
	}

	/** While the program refills the list, its passing selections are not told to the listeners. */
	private boolean refilling;

	protected void fireActionEvent() {
		// Only action events are held back; item events for a selection still reach item
		// listeners.
		if (!refilling) {
			super.fireActionEvent();
		}
	}

	/**
	 * Like the AWT choice the screens were written for, the box tells its item listeners of the
	 * item chosen only, not of the one left (a listener that shows the model again would otherwise
	 * be called again from inside its own call).
	 */
	protected void fireItemStateChanged(java.awt.event.ItemEvent e) {
		if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
			super.fireItemStateChanged(e);
		}
	}

	public void selectMatchingItem(String text) { selectItem(text); }
	public void setSelectedString(String text) { selectItem(text); }
	public String getSelectedString() { return getSelectedText(); }

	// selects the first item whose key (an item with a getKey() method) or text is the given key
	public void selectItemByKey(String key) {
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			Object itemKey = null;
			try {
				// An item without a public no-argument getKey, or whose call fails, is matched by
				// its text only.
				itemKey = item.getClass().getMethod("getKey", new Class[0]).invoke(item, new Object[0]);
			} catch (Exception e) {
				// an item without a key of its own
			}
			if (item != null && (item.toString().equals(key) || itemKey != null && itemKey.toString().equals(key))) {
				setSelectedIndex(i);
				return;
			}
		}
	}
}
