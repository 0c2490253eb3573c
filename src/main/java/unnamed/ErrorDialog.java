package unnamed;

import java.awt.Frame;

/** The message dialog (MessageDialog) under the name the rule dashboards use for errors. */
public class ErrorDialog extends MessageDialog {

	public ErrorDialog(Frame frame, String title, String heading, String text) {
		// The 1 and true pass unchanged to MessageDialog, which gives them their meaning.
		super(frame, title, heading, text, 1, true);
	}
}
