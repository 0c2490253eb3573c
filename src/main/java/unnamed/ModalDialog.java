/*
 * Constructors hand frame, title and modality to DesignerDialog; without a title it gets an empty
 * one, and without a flag it is modal.
 */
package unnamed;

import java.awt.Frame;

/** A designer dialog, modal unless asked otherwise. */
public class ModalDialog extends DesignerDialog {

	public ModalDialog(Frame frame, boolean modal) {
		super(frame, "", modal);
	}

	public ModalDialog(Frame frame, String title) {
		super(frame, title, true);
	}

	public ModalDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}
}
