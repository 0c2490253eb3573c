package unnamed;

import java.awt.Frame;

/** A dialog of the designer under another name (see DesignerDialog). */
public class ZeroGDialog extends DesignerDialog {

	public ZeroGDialog(Frame frame) {
		super(frame);
	}

	public ZeroGDialog(Frame frame, boolean modal) {
		// Uses an empty title and passes the modal flag to DesignerDialog.
		super(frame, "", modal);
	}
}
