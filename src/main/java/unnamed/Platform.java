package unnamed;

import java.io.File;

/** The platform flags (PlatformUtil) under another name. */
public class Platform extends PlatformUtil {

	public static final boolean IS_WINDOWS = isWindows;
	public static final boolean isUnix = !isWindows;
	/**
	 * This is an exact match on os.name, so any other spelling of the name gives false.
	 */
	public static final boolean isAIX = System.getProperty("os.name", "").equals("AIX");
	public static final boolean isAS400 = System.getProperty("os.name", "").equals("OS/400");

	/** Whether the action tasks empty their rules tab each time they are shown (DesignerFlags.setupEnabled). */
	public static final boolean CLEAR_RULES_ON_SETUP = DesignerFlags.setupEnabled;
	/** Whether the platform's native look can be used for the designer's controls (TabLook: its own look). */
	public static final boolean NATIVE_LOOK_AVAILABLE = TabLook.isNativeLook();

	public static final boolean IS_MAC = isMacOS;
	/**
	 * Unlike isUnix above, this flag excludes the Mac as well. The two flags disagree when running
	 * on a Mac.
	 */
	public static final boolean IS_UNIX = !isWindows && !isMacOS;
	/**
	 * Any Windows except 95, 98 and Me counts as NT, including names that are not listed.
	 */
	public static final boolean IS_WINDOWS_NT = isWindows && !System.getProperty("os.name", "").matches("Windows (95|98|Me)");
	public static final boolean IS_WINDOWS_9X = isWindows && !IS_WINDOWS_NT;
	/** Whether the screen is small (PlatformFlags.isCompact). */
	public static final boolean IS_COMPACT = PlatformFlags.isCompact;

	/** Runs a command line (words split at spaces, quoted words kept whole); see execute(String[], ...). */
	public static Process execute(String command, boolean wait, String folder, boolean showOutput) {
		java.util.Vector words = new java.util.Vector();
		// A quoted word keeps its spaces and loses its quotes. For example, open "My Files" -x
		// gives the words open, My Files and -x.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
		while (m.find()) {
			words.addElement(m.group(1) != null ? m.group(1) : m.group(2));
		}
		// On this path output and error are never merged.
		return execute((String[]) words.toArray(new String[words.size()]), wait, folder, showOutput, false);
	}

	/**
	 * Runs a program (in the folder, when one is given), waiting for it to end when wait is true;
	 * its output goes to the designer's own output when showOutput is true. The platforms' own
	 * openers that this machine lacks (Windows' explorer, the Mac's open) are stood in for by the
	 * desktop's opener. Null when the program could not be started.
	 */
	public static Process execute(String[] command, boolean wait, String folder, boolean showOutput, boolean merge) {
		// Only a two-word command is redirected. On any platform but Windows, explorer.exe, and on
		// any platform but the Mac, open, have the desktop open the file. This path returns null
		// even when the file opens.
		if (command.length == 2 && (command[0].equalsIgnoreCase("explorer.exe") && !isWindows || command[0].equals("open") && !isMacOS)) {
			try {
				java.awt.Desktop.getDesktop().open(new File(command[1]));
			} catch (Exception e) {
				System.err.println("Cannot open " + command[1] + ": " + e);
			}
			return null;
		}
		try {
			ProcessBuilder builder = new ProcessBuilder(command);
			if (folder != null && folder.length() > 0) {
				builder.directory(new File(folder));
			}
			builder.redirectErrorStream(merge);
			if (showOutput) {
				builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
				if (!merge) {
					builder.redirectError(ProcessBuilder.Redirect.INHERIT);
				}
			} else {
				// Output that is not shown is sent to the null device, so it is never left in an
				// unread pipe.
				builder.redirectOutput(ProcessBuilder.Redirect.to(new File(isWindows ? "NUL" : "/dev/null")));
				if (!merge) {
					builder.redirectError(ProcessBuilder.Redirect.to(new File(isWindows ? "NUL" : "/dev/null")));
				}
			}
			Process process = builder.start();
			if (wait) {
				// An interrupted wait also lands in the catch and returns null, even though the
				// process has already started.
				process.waitFor();
			}
			return process;
		} catch (Exception e) {
			System.err.println("Cannot run " + command[0] + ": " + e);
			return null;
		}
	}

	/** Whether dialogs may open at their large size and be resized (every platform this designer runs on). */
	public static final boolean largeDialogsSupported = true;
	/** Whether dialogs must keep a compact, fixed size (no platform this designer runs on). */
	public static final boolean compactDialogsRequired = false;

	/** Whether the user's home folder is the root of the file system (as on classic Mac OS). */
	public static final boolean HOME_IS_ROOT = new File(System.getProperty("user.home", "")).getParent() == null;

	public static String getRootVolumeName() {
		return PlatformInfo.getBootVolumeName();
	}
}
