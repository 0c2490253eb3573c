/*
 * Lets the Swing UIManager pick the platform's own look and feel through one shared instance. If
 * that fails, it logs the failure and keeps the current look.
 */
package unnamed;

import javax.swing.UIManager;

/**
 * Gives the designer the platform's own look on Windows.
 */
public class LookAndFeelSupport {

	private static final LookAndFeelSupport instance = new LookAndFeelSupport();

	public static LookAndFeelSupport getInstance() {
		return instance;
	}

	public void install() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			DesignerLog.err.println("Unable to use the system look and feel: " + e);
		}
	}
}
