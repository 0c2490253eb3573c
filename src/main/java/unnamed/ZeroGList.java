package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** A list of items from which the user selects one or, with multiple selection, several. */
public class ZeroGList extends JList {

	private final DefaultListModel items = new DefaultListModel();

	public ZeroGList(int rows) {
		super();
		// Every item method here works on this model. JList's setListData would put in another
		// model that these methods do not see.
		setModel(items);
		setVisibleRowCount(rows);
		// Single selection is the default until setMultipleSelection(true).
		setMultipleSelection(false);
	}

	/** A list of eight rows (the designer's editors). */
	public ZeroGList() {
		this(8);
	}

	/** Hears each finished selection change. */
	public void addSelectionListener(ListSelectionListener listener) {
		// This listener also hears the adjusting events fired while a mouse drag is under way.
		addListSelectionListener(listener);
	}

	/** Hears each finished selection change as an ActionEvent from the list. */
	public void addSelectionListener(final ActionListener listener) {
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Adjusting events are skipped, so a drag gives one action when it ends, not one
				// per row passed.
				if (!e.getValueIsAdjusting()) {
					listener.actionPerformed(new ActionEvent(ZeroGList.this, ActionEvent.ACTION_PERFORMED, "select"));
				}
			}
		});
	}

	/**
	 * The list must not be null. Old items are removed first, so this replaces them.
	 */
	public void setItems(String[] list) {
		items.removeAllElements();
		for (int i = 0; i < list.length; i++) {
			items.addElement(list[i]);
		}
	}

	public void setEntries(Vector entries) {
		items.removeAllElements();
		// A null Vector only clears the list.
		for (int i = 0; entries != null && i < entries.size(); i++) {
			items.addElement(entries.elementAt(i));
		}
	}

	public void clearItems() { removeAllItems(); }
	public int getEntryCount() { return getItemCount(); }
	public int getSelection() { return getSelectedIndex(); }
	public int getSelectedEntryIndex() { return getSelectedIndex(); }
	public void selectEntry(int index) { setSelectedIndex(index); }
	public void scrollToEntry(int index) { ensureIndexIsVisible(index); }

	public void addItem(Object item) {
		items.addElement(item);
	}

	public Object getItem(int index) {
		return items.elementAt(index);
	}

	public int getItemCount() {
		return items.size();
	}

	public Object[] getItems() {
		return items.toArray();
	}

	public void removeAllItems() {
		items.removeAllElements();
	}

	public Object[] getSelectedObjects() {
		// The objects come in index order; the array is empty when nothing is selected.
		return getSelectedValuesList().toArray();
	}

	/** Selects exactly these indices; those outside the list are left out. */
	public void selectIndices(int[] indices) {
		// The first pass counts so the array fits exactly, e.g. {2, -1, 5} on four items gives
		// {2}; duplicates are kept.
		int n = 0;
		for (int i = 0; i < indices.length; i++) {
			if (indices[i] >= 0 && indices[i] < items.size()) {
				n++;
			}
		}
		int[] valid = new int[n];
		for (int i = 0, j = 0; i < indices.length; i++) {
			if (indices[i] >= 0 && indices[i] < items.size()) {
				valid[j++] = indices[i];
			}
		}
		// This replaces the earlier selection, and an empty array clears it. In single selection,
		// only the last valid index stays selected.
		setSelectedIndices(valid);
	}

	public void setMultipleSelection(boolean multiple) {
		setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	/** A font written as Font.decode reads it (e.g. "Dialog-BOLD-12"); blank keeps the font. */
	public void setFont(String font) {
		if (font != null && font.trim().length() > 0) {
			setFont(Font.decode(font.trim()));
		}
	}

	/** A colour written as a number (e.g. "#0000ff" or "255"); blank keeps the colour. */
	public void setForeground(String color) {
		Color c = decode(color);
		if (c != null) {
			setForeground(c);
		}
	}

	public void setBackground(String color) {
		Color c = decode(color);
		if (c != null) {
			setBackground(c);
		}
	}

	/**
	 * ZeroGFontChooser reads its colour through this too.
	 */
	static Color decode(String color) {
		try {
			// The forms are those of Integer.decode: "#0000ff", "0x0000ff" or decimal "255"; a
			// leading 0 reads as octal. An unreadable value gives null, so the caller keeps its
			// colour.
			return color == null || color.trim().length() == 0 ? null : Color.decode(color.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
