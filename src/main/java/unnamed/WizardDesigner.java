package unnamed;

/**
 * The wizard designer: the start's -w (and the default start) opens the wizard (IAWizard) on a
 * project, or on none.
 */
public class WizardDesigner {

	/**
	 * The path names the project to open. openNewProject opens the wizard on none.
	 */
	public static void openProject(String path) {
		IAWizard.openWizard(path);
	}

	public static void openNewProject() {
		IAWizard.openNewWizard();
	}
}
