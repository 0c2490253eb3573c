package unnamed;

import java.io.File;
import java.io.PrintStream;

/**
 * Facts about the platform the designer runs on.
 */
public class PlatformUtil {

	private static final String osName = System.getProperty("os.name", "");

	public static final boolean isWindows = osName.startsWith("Windows");
	public static final boolean isMacOSX = osName.startsWith("Mac OS X");
	/**
	 * Also true on Mac OS X, because only the "Mac" prefix is tested.
	 */
	public static final boolean isMacOS = osName.startsWith("Mac");
	public static final String javaVersion = System.getProperty("java.version", "");
	public static final String FILE_SEPARATOR = File.separator;

	private static boolean consoleMode = false;

	public static void setConsoleMode(boolean console) {
		consoleMode = console;
	}

	public static boolean isConsoleMode() {
		return consoleMode;
	}

	/** Returns s without any occurrence of c. */
	public static String stripChar(String s, char c) {
		// Null stays null. For example, stripChar("a-b-c", '-') gives "abc".
		return s == null ? null : s.replace(String.valueOf(c), "");
	}

	/**
	 * A property that the native launcher passes to the VM (lax.*); null when the designer was
	 * started by plain java.
	 */
	public static String getLaxProperty(String name) {
		return System.getProperty(name);
	}

	public static String joinPath(String dir, String name) {
		// Joins with the platform separator. A null dir gives just the name.
		return new File(dir, name).getPath();
	}

	public static void printSystemInfo(PrintStream out, String[] args) {
		out.println("Operating System: " + osName + " " + System.getProperty("os.version", "") + " (" + System.getProperty("os.arch", "") + ")");
		out.println("Java: " + javaVersion + " (" + System.getProperty("java.vendor", "") + ")");
		StringBuffer line = new StringBuffer("Arguments:");
		// Arguments are joined with single spaces and no quoting, so where one argument ends and
		// the next begins is lost.
		for (int i = 0; i < args.length; i++) {
			line.append(' ').append(args[i]);
		}
		out.println(line);
		out.println("__________________________________________________________________________");
		out.println();
	}
}
