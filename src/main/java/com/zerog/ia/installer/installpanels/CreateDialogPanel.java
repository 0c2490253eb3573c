package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.actions.CreateDialog;

/** The panel of a get-user-input (CreateDialog) action, as the installer shows it (see GetUserInputPanel). */
public class CreateDialogPanel extends GetUserInputPanel {

	public CreateDialogPanel(CreateDialog action) {
		// No frame is needed, because only list groups use it and a CreateDialog never builds
		// them.
		super(action, null);
	}
}
