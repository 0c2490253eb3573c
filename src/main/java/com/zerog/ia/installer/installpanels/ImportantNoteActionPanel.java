package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.actions.ImportantNoteAction;

/** The important-note panel: the licence panel's text without the acceptance choice. */
public class ImportantNoteActionPanel extends LicenseAgrActionPanel {

	public ImportantNoteActionPanel(ImportantNoteAction action) {
		super(action);
	}

	/**
	 * The licence panel's accept choice is left out, so only the text is shown.
	 */
	protected boolean asksAcceptance() {
		return false;
	}
}
