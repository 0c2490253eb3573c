package unnamed;

import java.awt.Frame;
import java.awt.GridBagConstraints;

/** A designer dialog (DesignerDialog) that its subclass sets up through initialize. */
public class BaseDialog extends DesignerDialog {

	/** The constraints a subclass starts its grid-bag layout from. */
	public static final GridBagConstraints defaultConstraints = new GridBagConstraints();

	public BaseDialog() {
		// Has no owner frame, an empty title and is not modal.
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
		// This is the only setup done here, so a subclass that overrides initialize must call it
		// for the flag to be set.
		setResizable(resizable);
	}
}
