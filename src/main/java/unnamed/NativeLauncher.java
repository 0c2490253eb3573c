package unnamed;

import java.io.File;

/**
 * Starts a built installer the way its platform starts programs: the program itself on Windows,
 * the application bundle through "open" on the Mac.
 */
public class NativeLauncher {

	public static void launchWindows(File exe) {
		// The command is just the program's path.
		Platform.execute(new String[] { exe.getAbsolutePath() }, false, exe.getParent(), true, false);
	}

	public static void launchMac(File app) {
		// The Mac's "open" command starts the bundle, which cannot be run as a plain file.
		Platform.execute(new String[] { "open", app.getAbsolutePath() }, false, app.getParent(), true, false);
	}
}
