package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer. */
public class DesignerDialog extends JDialog {

	public DesignerDialog(Frame frame) {
		this(frame, "", false);
	}

	public DesignerDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	public DesignerDialog(Frame frame, boolean modal) {
		this(frame, "", modal);
	}
}
