package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;

import java.awt.Component;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ZeroGGridPanel;

/**
 * A control of a user-input panel driven by its entries (EntryAtom): it lays itself out from the
 * entries, selects the default ones, and reports which are selected.
 */
public abstract class InputComponent {

	private final ZeroGGridPanel panel = new ZeroGGridPanel();

	protected InputComponent(EntryAtom[] atoms, int bidiOption) {
		panel.setOpaque(false);
		// Both calls run from this constructor, layout before defaults, and before subclass fields
		// are initialised, so they may rely only on their arguments and this panel.
		createLayout(atoms, bidiOption);
		selectDefaults(atoms);
	}

	public abstract void createLayout(EntryAtom[] atoms, int bidiOption);

	public abstract void selectDefaults(EntryAtom[] atoms);

	/** Appends one Boolean per entry, true when it is selected. */
	public abstract void fillSelectionStates(Vector states);

	public void addToGrid(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty) {
		panel.addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty);
	}

	/** The panel holding the control. */
	public Component getPanel() {
		return panel;
	}

	protected static boolean containsValue(String[] values, String value) {
		// A null array or a null entry never matches, and a null value matches nothing.
		for (int i = 0; values != null && i < values.length; i++) {
			if (values[i] != null && values[i].equals(value)) {
				return true;
			}
		}
		return false;
	}
}
