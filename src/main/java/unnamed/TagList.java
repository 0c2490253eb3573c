package unnamed;

import java.awt.event.ActionListener;

/** A list of tags (ItemList under the names the Build task's tags tab uses). */
public class TagList extends ItemList {

	/**
	 * These methods are ItemList's item operations under shorter names.
	 */
	public void add(Object tag) {
		addItem(tag);
	}

	public void remove(Object tag) {
		removeItem(tag);
	}

	public void clear() {
		removeAllItems();
	}

	public void select(int index) {
		selectItemAt(index);
	}

	public Object selectedItem() {
		return getSelectedItem();
	}

	public void addListener(ActionListener listener) {
		addSelectionListener(listener);
	}
}
