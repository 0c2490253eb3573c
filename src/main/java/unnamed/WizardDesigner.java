package unnamed;

/**
 * The wizard designer. It is not in this build yet (see README).
 */
public class WizardDesigner {

	public static void openProject(String path) {
		notInBuild();
	}

	public static void openNewProject() {
		notInBuild();
	}

	private static void notInBuild() {
		System.err.println("The wizard designer is not in this build yet.");
		System.exit(1);
	}
}
