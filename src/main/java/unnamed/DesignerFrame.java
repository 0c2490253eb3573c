package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;

import javax.swing.JFrame;

/**
 * The advanced designer's main window.
 */
public class DesignerFrame extends JFrame {

	/** Ends the designer, running a critical update that the user chose to take on exit. */
	public void quit() {
		dispose();
		UpdateFacade.getInstance().launchCriticalUpdate();
		System.exit(0);
	}
}
