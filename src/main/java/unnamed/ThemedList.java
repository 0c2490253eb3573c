package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A list of entries of which the user selects one. Selection listeners are told (with an
 * ActionEvent from the list) each time the user's selection settles; changes made from code are
 * silent.
 */
public class ThemedList extends JList {

	private final DefaultListModel entries = new DefaultListModel();
	/**
	 * Stays true while code changes the model or selection, so selection listeners keep quiet.
	 */
	private boolean changingFromCode = false;

	public ThemedList() {
		super();
		setModel(entries);
		// Single selection, so one selected entry is the list's whole state.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setBackground(DesignerColors.PANEL_BACKGROUND);
		setFont(DesignerFonts.DEFAULT_FONT);
	}

	public void addEntry(Object entry) {
		changingFromCode = true;
		try {
			entries.addElement(entry);
		} finally {
			changingFromCode = false;
		}
	}

	public void removeEntry(Object entry) {
		changingFromCode = true;
		try {
			entries.removeElement(entry);
		} finally {
			changingFromCode = false;
		}
	}

	public void removeAllEntries() {
		changingFromCode = true;
		try {
			entries.removeAllElements();
		} finally {
			changingFromCode = false;
		}
	}

	public int getEntryCount() {
		return entries.size();
	}

	public Object getSelectedEntry() {
		return getSelectedValue();
	}

	public int getSelectedEntryIndex() {
		return getSelectedIndex();
	}

	/** Selects the entry; nothing is selected when the list does not hold it. */
	public void selectEntry(Object entry) {
		selectEntryAt(entries.indexOf(entry));
	}

	public void selectEntryAt(int index) {
		changingFromCode = true;
		try {
			// Any negative index clears the selection instead of reaching setSelectedIndex.
			if (index < 0) {
				clearSelection();
			} else {
				setSelectedIndex(index);
			}
		} finally {
			changingFromCode = false;
		}
	}

	public void addSelectionListener(final ActionListener listener) {
		// Each call adds a new wrapper, so the same listener added twice is told twice.
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Drops the in-between events of a drag and any change made by code.
				if (!e.getValueIsAdjusting() && !changingFromCode) {
					listener.actionPerformed(new ActionEvent(ThemedList.this, ActionEvent.ACTION_PERFORMED, "select"));
				}
			}
		});
	}
}
