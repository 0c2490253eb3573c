package unnamed;

/**
 * The command-line build (-b). It is not in this build yet (see README).
 */
public class CommandLineBuild {

	public static void run(String[] args) {
		System.err.println("The command-line build is not in this build yet.");
		System.exit(1);
	}
}
