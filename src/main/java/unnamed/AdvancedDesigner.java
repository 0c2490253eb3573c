package unnamed;

import com.zerog.util.BuildInfo;

/**
 * The advanced designer. Its window is not in this build yet (see README).
 */
public class AdvancedDesigner {

	/** The build number of this designer, with its release code when asked for. */
	public static String getBuildNumber(boolean withReleaseCode) {
		return withReleaseCode ? BuildInfo.getBuildNumber() + "." + BuildInfo.getReleaseCode() : BuildInfo.getBuildNumber();
	}

	public static void openProject(String path) {
		notInBuild();
	}

	public static void openNewProject() {
		notInBuild();
	}

	private static void notInBuild() {
		System.err.println("The advanced designer is not in this build yet.");
		System.exit(1);
	}
}
