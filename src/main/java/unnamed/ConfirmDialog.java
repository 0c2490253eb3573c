package unnamed;

import java.awt.Frame;

/** A modal message dialog that asks the user to confirm; button 1 is yes. */
public class ConfirmDialog extends MessageDialog {

	public ConfirmDialog(Frame frame, String title, String heading, String text, int alertLevel) {
		// Differs from MessageDialog only by passing true as the last argument.
		super(frame, title, heading, text, alertLevel, true);
	}
}
