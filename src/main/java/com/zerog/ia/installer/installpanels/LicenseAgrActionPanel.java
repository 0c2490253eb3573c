/*
 * Builds the licence step on the first initialize call: an optional prompt, a scroll pane with the
 * licence file, and, unless asksAcceptance is overridden to false, an accept and decline pair.
 * getLicenseFile turns the action's settings into a substituted file path, and the path's
 * extension picks HTML or plain rendering.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.actions.LicenseAgrAction;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import unnamed.ZeroGLabel;

/**
 * The licence-agreement panel: its prompt, the licence text (HTML or plain, from the file the action
 * names) and the accept and decline choices; the user moves on only after accepting.
 */
public class LicenseAgrActionPanel extends ZGInstallPanelProxy {

	/**
	 * Makes repeat initialize calls return before they add the components again.
	 */
	private boolean initialized;
	/**
	 * Null before initialize runs or when acceptance is not asked, and canProceed then lets the
	 * user go on.
	 */
	private JRadioButton acceptRadio;

	public LicenseAgrActionPanel(LicenseAgrAction action) {
		super(action);
	}

	/** Whether the panel asks the user to accept (an important note only shows its text). */
	protected boolean asksAcceptance() {
		return true;
	}

	public void initialize() {
		if (initialized) {
			return;
		}
		initialized = true;
		LicenseAgrAction action = (LicenseAgrAction) panelAction;
		// Each add takes this row and then advances it, so with no prompt the licence text sits in
		// row 0.
		int row = 0;
		String prompt = action.getStepPrompt();
		if (prompt != null && prompt.length() > 0) {
			contentPanel.addConstrained(new ZeroGLabel(VariableFacade.getInstance().substitute(prompt)), 0, row++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), GridBagConstraints.WEST, 1.0, 0.0);
		}
		File file = getLicenseFile(action);
		JEditorPane text = new JEditorPane();
		text.setEditable(false);
		String name = file == null ? "" : file.getName().toLowerCase();
		// LICENSE.HTM lowercases to license.htm and gets text/html, while readme.txt or a missing
		// file gets text/plain.
		text.setContentType(name.endsWith(".html") || name.endsWith(".htm") ? "text/html" : "text/plain");
		try {
			// A null file makes toURI throw NullPointerException, which is caught to leave the
			// pane empty; a read failure shows the exception text instead.
			text.setPage(file.toURI().toURL());
		} catch (IOException e) {
			text.setText(e.toString());
		} catch (NullPointerException e) {
			text.setText("");
		}
		contentPanel.addConstrained(new JScrollPane(text), 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
		if (asksAcceptance()) {
			// One button takes the action's default-agreement flag and the other takes its
			// opposite, so exactly one starts selected.
			acceptRadio = new JRadioButton(IAResourceBundle.getValue("Installer.LicenseAgrActionPanel.accept"), action.getAgreeWithLicenseByDefault());
			JRadioButton declineRadio = new JRadioButton(IAResourceBundle.getValue("Installer.LicenseAgrActionPanel.decline"), !action.getAgreeWithLicenseByDefault());
			acceptRadio.setOpaque(false);
			declineRadio.setOpaque(false);
			ButtonGroup group = new ButtonGroup();
			group.add(acceptRadio);
			group.add(declineRadio);
			contentPanel.addConstrained(acceptRadio, 0, row++, 1, 1, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
			contentPanel.addConstrained(declineRadio, 0, row, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		}
	}

	/** The file the licence text is read from: the one already on the target, or the one the build bundles. */
	private static File getLicenseFile(LicenseAgrAction action) {
		// Source type 1 takes the existing-file path. Other types join the resource path and name,
		// or give null when the name is null or empty.
		String path = action.getSourceFileType() == 1 ? action.getExistingFilePath() : action.getResourceName() == null || action.getResourceName().length() == 0 ? null : new File(action.getResourcePath(), action.getResourceName()).getPath();
		// Installer variables are replaced before the path manager's own substitution, and a null
		// or empty path means no file.
		return path == null || path.length() == 0 ? null : new File(ZGPathManager.getInstance().getSubstitutedFilePath(VariableFacade.getInstance().substitute(path)));
	}

	public boolean canProceed() {
		return acceptRadio == null || acceptRadio.isSelected();
	}

	public String getTitleProxy() {
		return VariableFacade.getInstance().substitute(((LicenseAgrAction) panelAction).getTitle());
	}
}
