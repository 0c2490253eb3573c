/*
 * A single-selection JList that shows its own DefaultListModel in the default designer font.
 */
package unnamed;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/** A list of text items of which the user selects one. */
public class CustomList extends JList {

	/**
	 * addItem, clearItems and getItemCount act on this model. Calling setModel elsewhere would
	 * leave them out of step with what the list shows.
	 */
	private final DefaultListModel items = new DefaultListModel();

	public CustomList() {
		super();
		setModel(items);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setFont(DesignerFonts.DEFAULT_FONT);
	}

	public void addItem(String item) {
		items.addElement(item);
	}

	public void clearItems() {
		items.removeAllElements();
	}

	public int getItemCount() {
		return items.size();
	}

	public void setVisibleRows(int rows) {
		setVisibleRowCount(rows);
	}
}
