package unnamed;

import java.awt.Frame;

/**
 * A message dialog with a warning icon, for questions and notices that need an answer.
 */
public class AlertDialog extends MessageDialog {

	public AlertDialog(String title, String text) {
		// The shorter forms pass no heading, and this one passes no owner frame either.
		this(null, title, null, text);
	}

	public AlertDialog(Frame frame, String title, String text) {
		this(frame, title, null, text);
	}

	public AlertDialog(Frame frame, String title, String heading, String text) {
		super(frame, title, heading, text, 2, true);
	}
}
