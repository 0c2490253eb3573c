package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer. */
public class DesignerDialog extends JDialog {

	public DesignerDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}
}
