package unnamed;

import java.awt.Frame;

/** The warning dialog under another name (see MessageDialog). */
public class ZeroGAlertDialog extends MessageDialog {

	public ZeroGAlertDialog(Frame frame, String title, String heading, String text) {
		// Every alert passes the same 2 and true to MessageDialog.
		super(frame, title, heading, text, 2, true);
	}
}
