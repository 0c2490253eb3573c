package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer. */
public class DesignerDialog extends JDialog {

	public DesignerDialog(Frame frame) {
		// No title and not modal.
		this(frame, "", false);
	}

	public DesignerDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	public DesignerDialog(Frame frame, boolean modal) {
		this(frame, "", modal);
	}

	/** Whether showing the dialog waits until it is closed. */
	public void setBlocking(boolean blocking) {
		setModal(blocking);
	}

	/** Whether the Escape key closes the dialog (hides it). */
	public void setCloseOnEscape(boolean close) {
		javax.swing.KeyStroke escape = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
		if (close) {
			// Bound on the root pane for the whole window, so Escape works whichever control has
			// focus. The dialog is hidden, not disposed.
			getRootPane().registerKeyboardAction(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setVisible(false);
				}
			}, escape, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
		} else {
			getRootPane().unregisterKeyboardAction(escape);
		}
	}
}
