/*
 * Passes each of its three argument sets unchanged to MessageDialog and adds no behaviour; the
 * longest form also sets the alert level and whether the dialog is modal.
 */
package unnamed;

import java.awt.Frame;

/** The message dialog under another name (see MessageDialog). */
public class ZeroGMessageDialog extends MessageDialog {

	public ZeroGMessageDialog(Frame frame, String title, String text) {
		super(frame, title, text);
	}

	public ZeroGMessageDialog(Frame frame, String title, String heading, String text) {
		super(frame, title, heading, text);
	}

	public ZeroGMessageDialog(Frame frame, String title, String heading, String text, int alertLevel, boolean modal) {
		super(frame, title, heading, text, alertLevel, modal);
	}
}
