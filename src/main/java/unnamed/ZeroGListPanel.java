/*
 * A scrollable list with optional sub-components stacked in a one-column grid below it. The
 * no-argument constructor builds its own eight-row list and passes each finished user selection to
 * the registered action listeners. clearItems, addItem and setSelectedItemIndices raise
 * settingItems around their list calls, so the selection changes they cause are not passed on.
 * completeLayout rebuilds the children, and it must run again after addEntry before new
 * sub-components appear.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A list with, per entry, an optional sub-component shown below it; with the hidden flag 1 the
 * sub-components are hidden.
 */
public class ZeroGListPanel extends JPanel {

	private final ZeroGList list;
	private final boolean subComponentsHidden;
	private final JPanel subComponents = new JPanel(new GridLayout(0, 1));

	public ZeroGListPanel(ZeroGList list, int hidden) {
		super(new BorderLayout());
		this.list = list;
		// Only the value 1 hides the sub-components; any other value shows them.
		this.subComponentsHidden = hidden == 1;
		subComponents.setOpaque(false);
	}

	private final Vector listActionListeners = new Vector();
	private boolean settingItems;

	/** A list of its own, eight rows high (the designer's pick lists). */
	public ZeroGListPanel() {
		this(new ZeroGList(8), 1);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips the in-between events sent while a selection is still changing, and the
				// events caused by the setters below.
				if (!e.getValueIsAdjusting() && !settingItems) {
					ActionEvent event = new ActionEvent(ZeroGListPanel.this, ActionEvent.ACTION_PERFORMED, "select");
					for (int i = 0; i < listActionListeners.size(); i++) {
						((ActionListener) listActionListeners.elementAt(i)).actionPerformed(event);
					}
				}
			}
		});
		completeLayout();
	}

	/** Hears each selection the user makes (not the changes made by the calls below). */
	public void addListActionListener(ActionListener listener) {
		listActionListeners.addElement(listener);
	}

	public void setListSelectionMode(int mode) {
		list.setSelectionMode(mode);
	}

	public void clearItems() {
		settingItems = true;
		list.removeAllItems();
		settingItems = false;
	}

	public void addItem(Object item) {
		settingItems = true;
		list.addItem(item);
		settingItems = false;
	}

	public void setSelectedItemIndices(int[] indices) {
		settingItems = true;
		list.selectIndices(indices);
		settingItems = false;
	}

	public int[] getSelectedItemIndices() {
		return list.getSelectedIndices();
	}

	public void addEntry(Object label, Component subComponent) {
		list.addItem(label);
		if (subComponent != null) {
			subComponents.add(subComponent);
		}
	}

	public void completeLayout() {
		// Removes every child first, so repeated calls do not add the scroller or the grid twice.
		removeAll();
		add(new JScrollPane(list), BorderLayout.CENTER);
		if (subComponents.getComponentCount() > 0 && !subComponentsHidden) {
			add(subComponents, BorderLayout.SOUTH);
		}
		revalidate();
	}
}
