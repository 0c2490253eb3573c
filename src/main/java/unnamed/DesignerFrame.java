package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;

import javax.swing.JFrame;

/**
 * The advanced designer's main window.
 */
public class DesignerFrame extends JFrame {

	private final java.util.Vector quitApprovalListeners = new java.util.Vector();

	/** Listeners asked before the designer quits (an open add-files dialog, for one). */
	public void addQuitApprovalListener(QuitApprovalListener listener) {
		quitApprovalListeners.addElement(listener);
	}

	public void removeQuitApprovalListener(QuitApprovalListener listener) {
		quitApprovalListeners.removeElement(listener);
	}

	/** The user's access paths changed: the screens that show paths show them again. */
	public void refreshAccessPaths() {
		repaint();
	}

	/** Ends the designer, running a critical update that the user chose to take on exit. */
	public void quit() {
		dispose();
		UpdateFacade.getInstance().launchCriticalUpdate();
		System.exit(0);
	}
}
