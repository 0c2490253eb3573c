package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Vector;

import unnamed.ZeroGList;

/**
 * A choice group of a get-user-input panel: its controls built from the group's data, and each
 * item's variable registered with the control that shows it. When the panel is left, an item's
 * variable is set to its label if the item is selected, else to "".
 */
public abstract class ChoiceGroup {

	protected final Frame frame;
	protected final GetUserInputPanel panel;
	/**
	 * The three lists are kept in step: entry i of each belongs to the same item.
	 */
	private final Vector variables = new Vector();
	private final Vector components = new Vector();
	private final Vector labels = new Vector();
	private final Container container;

	public ChoiceGroup(Frame frame, GetUserInputPanel panel, GUIGroupData data) {
		this.frame = frame;
		this.panel = panel;
		// buildContainer runs from this constructor after frame and panel are set, but before any
		// subclass field is initialised.
		container = buildContainer(data);
	}

	public abstract Container buildContainer(GUIGroupData data);

	public Container getContainer() {
		return container;
	}

	/** The component shown with an item; the items of this installer have none. */
	public Component createSubComponent(GUIComponentData data) {
		return null;
	}

	/** Registers the item's variable with its control; a variable registered again takes the new control and label. */
	public void registerItem(String variableName, Object component, String label) {
		// The item is removed and then appended, so a re-registered variable moves to the end and
		// is listed only once.
		int i = variables.indexOf(variableName);
		if (i >= 0) {
			variables.removeElementAt(i);
			components.removeElementAt(i);
			labels.removeElementAt(i);
		}
		variables.addElement(variableName);
		components.addElement(component);
		labels.addElement(label);
	}

	public void storeValues() {
		for (int i = 0; i < variables.size(); i++) {
			String label = (String) labels.elementAt(i);
			// An unselected item gets "", which clears any value set on an earlier visit.
			VariableManager.getInstance().setVariable((String) variables.elementAt(i), isSelected(components.elementAt(i), label) ? label : "");
		}
	}

	private static boolean isSelected(Object component, String label) {
		// Only list controls can be selected; any other control counts as unselected.
		if (component instanceof ZeroGList) {
			Object[] selected = ((ZeroGList) component).getSelectedObjects();
			for (int i = 0; i < selected.length; i++) {
				String shown = String.valueOf(selected[i]);
				// This also matches the label wrapped in the Unicode right-to-left embedding
				// (U+202B) and pop directional formatting (U+202C) marks.
				if (shown.equals(label) || shown.equals('\u202B' + label + '\u202C')) {
					return true;
				}
			}
		}
		return false;
	}
}
