package unnamed;

/**
 * A top-level window of the designer that ends the designer when it quits (the wizard).
 */
public interface DesignerLauncherFrame {

	void quit();
}
