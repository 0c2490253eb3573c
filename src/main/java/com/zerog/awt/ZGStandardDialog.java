package com.zerog.awt;

import unnamed.MessageDialog;

/** A modal message with a title and an OK button (MessageDialog under the name the Modules tab uses). */
public class ZGStandardDialog extends MessageDialog {

	public ZGStandardDialog(String title, String message) {
		// The first argument to MessageDialog is null; only the title and message come from the
		// caller.
		super(null, title, message);
	}
}
