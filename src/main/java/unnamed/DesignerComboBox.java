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
		removeAllItems();
		for (int i = 0; i < items.size(); i++) {
			addItem(items.elementAt(i));
		}
	}

	public void selectMatchingItem(String text) { selectItem(text); }
	public void setSelectedString(String text) { selectItem(text); }
	public String getSelectedString() { return getSelectedText(); }
}
