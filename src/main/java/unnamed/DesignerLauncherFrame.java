package unnamed;

/**
 * A top-level window of the designer that ends the designer when it quits (the wizard); quit
 * answers false when the user cancels.
 */
public interface DesignerLauncherFrame {

	/**
	 * Returns false when the user cancels, so the designer keeps running.
	 */
	boolean quit();
}
