/*
 * Builds a get-user-input panel from two kinds of action, finds its list control in the panel's
 * component tree, changes the selection and calls panelExiting, which writes the choices into
 * installer variables. In the group case each item has its own variable, which holds the item's
 * label when selected and empty text otherwise. In the dialog case one variable holds the selected
 * labels joined by commas.
 */
package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.assertEquals;

import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.util.EntryAtomBiDi;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableFacade;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import org.junit.Test;

import unnamed.ZeroGList;

/** The get-user-input panel's list controls store the user's choice in their variables. */
public class ListControlsTest {

	/**
	 * Depth-first search for the first list control; a nested container that holds one is searched
	 * a second time to return the list, and null means there is no list anywhere below c.
	 */
	private static ZeroGList listIn(Container c) {
		for (Component x : c.getComponents()) {
			if (x instanceof ZeroGList) {
				return (ZeroGList) x;
			}
			if (x instanceof Container && listIn((Container) x) != null) {
				return listIn((Container) x);
			}
		}
		return null;
	}

	@Test
	public void listGroupStoresEachSelectedItemInItsVariable() {
		GetUserInput action = new GetUserInput();
		GUIGroupData group = new GUIGroupData();
		group.setGroupType(2);
		group.setComponentType(6);
		Vector items = new Vector();
		String[] labels = { "Red", "Green", "Blue" };
		for (int i = 0; i < labels.length; i++) {
			GUIComponentData item = new GUIComponentData();
			item.setLabel(labels[i]);
			item.setVariableName("LG_" + labels[i]);
			// Only Green starts selected, so the list opens with index 1 selected.
			item.setInitiallySelected(i == 1);
			items.addElement(item);
		}
		group.setComponents(items);
		action.getGuiGroupData().addElement(group);
		GetUserInputPanel panel = new GetUserInputPanel(action, null);
		panel.initialize();
		ZeroGList list = listIn(panel.getContentPanel());
		assertEquals(1, list.getSelectedIndex());
		// Selecting Red and Blue replaces the initial Green selection, so Green's variable is
		// written as empty text and not left unset.
		list.setSelectedIndices(new int[] { 0, 2 });
		panel.panelExiting();
		assertEquals("Red", VariableFacade.getInstance().getVariable("LG_Red"));
		assertEquals("", VariableFacade.getInstance().getVariable("LG_Green"));
		assertEquals("Blue", VariableFacade.getInstance().getVariable("LG_Blue"));
	}

	@Test
	public void listInputStoresTheSelectedLabelsInTheDialogsVariable() {
		CreateDialog dialog = new CreateDialog();
		dialog.setApparentInputMethod("List");
		dialog.setVariableName("LI_CHOICE");
		String[] labels = { "One", "Two", "Three" };
		for (int i = 0; i < labels.length; i++) {
			EntryAtomBiDi atom = new EntryAtomBiDi();
			atom.setLabel(labels[i]);
			// The default text true marks the first entry as preselected, so exiting without any
			// change stores One.
			atom.setDefaultValueText(i == 0 ? "true" : "");
			dialog.getEntryAtoms().addElement(atom);
		}
		GetUserInputPanel panel = new GetUserInputPanel(dialog, null);
		panel.initialize();
		panel.panelExiting();
		assertEquals("One", VariableFacade.getInstance().getVariable("LI_CHOICE"));
		// Indices 1 and 2 give the labels Two and Three, which are stored in list order with a
		// comma between them.
		listIn(panel.getContentPanel()).setSelectedIndices(new int[] { 1, 2 });
		panel.panelExiting();
		assertEquals("Two,Three", VariableFacade.getInstance().getVariable("LI_CHOICE"));
	}
}
