package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ImportantNoteAction.
 */
public class ImportantNoteActionBeanInfo extends CustomizedBeanInfo {

	public ImportantNoteActionBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(ImportantNoteAction.class, "AImportantNoteAction");
	}
}
