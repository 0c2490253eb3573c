package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A small window that shows a task running (its content is set by the caller). */
public class ProgressDialog extends JDialog {

	public ProgressDialog(Frame owner, boolean modal) {
		super(owner, modal);
		// The close box does nothing, so the caller must hide or dispose the dialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}
}
