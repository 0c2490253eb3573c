package com.zerog.ia.designer.customizers;

import unnamed.ClassDisplayNames;

/** The licence panel's dashboard for an important note: its own name, so it offers no acceptance choice. */
public class AImportantNoteAction extends ALicenseAgrAction {

	public AImportantNoteAction() {
		// Only the title differs from ALicenseAgrAction: it is the display name of
		// ImportantNoteAction.
		super(ClassDisplayNames.getDisplayName(com.zerog.ia.installer.actions.ImportantNoteAction.class));
	}
}
