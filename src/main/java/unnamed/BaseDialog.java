package unnamed;

import java.awt.Frame;

/** A designer dialog (DesignerDialog) that its subclass sets up through initialize. */
public class BaseDialog extends DesignerDialog {

	public BaseDialog() {
		this(null, "", false);
	}

	public BaseDialog(Frame frame, boolean modal) {
		this(frame, "", modal);
	}

	public BaseDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	/** Sets the dialog up: whether the user may resize it. */
	public void initialize(boolean resizable) {
		setResizable(resizable);
	}
}
