/*
 * Builds a panel's controls the first time initialize runs, which happens from refreshButtons, and
 * writes the user's choices into variables in panelExiting. initialize lays rows on contentPanel's
 * grid one after another. It keeps the list groups in groups, or keeps a CreateDialog's list in
 * listInput with its entries in atoms. panelExiting reads these back. If it runs before
 * initialize, it stores nothing, because groups is empty and listInput is null.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ZeroGLabel;

/**
 * The get-user-input panel: its prompt and its controls. A GetUserInput action shows its choice
 * groups (of these, the list groups: group type 2, component type 6); a CreateDialog action whose
 * input method is "List" shows its entries as a list, whose selected labels (joined by ",") go
 * into the action's variable. Controls of other kinds are not built; they are listed by
 * getControlsNotShown.
 */
public class GetUserInputPanel extends com.zerog.ia.api.priv.ZGInstallPanelProxy {

	/**
	 * Handed to each ListGroup; CreateDialogPanel passes null here.
	 */
	private final Frame frame;
	/**
	 * The ChoiceGroups in the order of the action's group data; each one stores its own item
	 * variables.
	 */
	private final Vector groups = new Vector();
	/**
	 * One text per skipped control, such as "group type 1, component type 3".
	 */
	private final Vector notShown = new Vector();
	/**
	 * Set together with atoms, and only for a CreateDialog whose input method is "List"; otherwise
	 * it stays null.
	 */
	private ListInput listInput;
	private EntryAtom[] atoms;
	private boolean initialized;

	public GetUserInputPanel(InstallPanelAction action, Frame frame) {
		super(action);
		this.frame = frame;
	}

	public void initialize() {
		if (initialized) {
			return;
		}
		initialized = true;
		int row = 0;
		// Any action that is not a GetUserInput is cast to CreateDialog.
		String prompt = panelAction instanceof GetUserInput ? ((GetUserInput) panelAction).getPrompt() : ((CreateDialog) panelAction).getPrompt();
		if (prompt != null && prompt.length() > 0) {
			contentPanel.addConstrained(new ZeroGLabel(VariableFacade.getInstance().substitute(prompt)), 0, row++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), GridBagConstraints.WEST, 1.0, 0.0);
		}
		if (panelAction instanceof GetUserInput) {
			Vector data = ((GetUserInput) panelAction).getGuiGroupData();
			for (int i = 0; i < data.size(); i++) {
				GUIGroupData group = (GUIGroupData) data.elementAt(i);
				// Only list groups are built; every other combination is recorded in notShown.
				if (group.getGroupType() == 2 && group.getComponentType() == 6) {
					ListGroup listGroup = new ListGroup(frame, this, group);
					groups.addElement(listGroup);
					if (group.getCaption() != null && group.getCaption().length() > 0) {
						contentPanel.addConstrained(new ZeroGLabel(group.getCaption()), 0, row++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 2, 0), GridBagConstraints.WEST, 1.0, 0.0);
					}
					contentPanel.addConstrained((Component) listGroup.getContainer(), 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
				} else {
					notShown.addElement("group type " + group.getGroupType() + ", component type " + group.getComponentType());
				}
			}
		} else {
			CreateDialog dialog = (CreateDialog) panelAction;
			// The comparison ignores case, so "list" matches too.
			if ("List".equalsIgnoreCase(dialog.getApparentInputMethod())) {
				// The entries go into an array so that atoms[i] lines up with the i-th selection
				// state.
				atoms = (EntryAtom[]) dialog.getEntryAtoms().toArray(new EntryAtom[0]);
				listInput = new ListInput(atoms, dialog.getBidiOption());
				contentPanel.addConstrained(listInput.getPanel(), 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
			} else {
				notShown.addElement("input method " + dialog.getApparentInputMethod());
			}
		}
	}

	public boolean refreshButtons(CustomCodePanelProxy proxy) {
		// Runs initialize on every refresh, which does nothing after the first time; the result is
		// always true.
		initialize();
		return true;
	}

	public String getTitleProxy() {
		String title = panelAction instanceof GetUserInput ? ((GetUserInput) panelAction).getTitle() : ((CreateDialog) panelAction).getTitle();
		return VariableFacade.getInstance().substitute(title);
	}

	/** Stores the user's choices in the variables. */
	public void panelExiting() {
		for (int i = 0; i < groups.size(); i++) {
			((ChoiceGroup) groups.elementAt(i)).storeValues();
		}
		if (listInput != null) {
			Vector states = new Vector();
			listInput.fillSelectionStates(states);
			StringBuffer chosen = new StringBuffer();
			// Both bounds apply, so any extra states or extra atoms are ignored.
			for (int i = 0; i < states.size() && i < atoms.length; i++) {
				if (((Boolean) states.elementAt(i)).booleanValue()) {
					// A comma goes only before the second and later labels. For example, selecting
					// A and C gives "A,C", and selecting nothing gives "".
					chosen.append(chosen.length() > 0 ? "," : "").append(atoms[i].getDisplayLabel());
				}
			}
			VariableManager.getInstance().setVariable(((CreateDialog) panelAction).getVariableName(), chosen.toString());
		}
	}

	/** The controls of the action this installer does not build. */
	public Vector getControlsNotShown() {
		// Returns the panel's own Vector, which is filled by initialize.
		return notShown;
	}
}
