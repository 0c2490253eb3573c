package unnamed;

import java.io.File;
import java.io.PrintStream;

/** Facts about the platform the installer runs on, and how it joins paths and shows its command line. */
public class ZeroGPlatform extends Platform {

	/** Platforms whose file names are limited in length (none of those this installer runs on). */
	public static final boolean usesShortFileNames = false;

	/** The Unix systems this designer tells apart (for the build target of its own platform). */
	private static final String OS_NAME = System.getProperty("os.name", "");
	private static final String OS_ARCH = System.getProperty("os.arch", "");
	/**
	 * Exact matches on os.name; if the property is missing, the empty default makes all five flags
	 * false.
	 */
	public static final boolean IS_AIX = OS_NAME.equals("AIX");
	public static final boolean IS_HPUX = OS_NAME.equals("HP-UX");
	public static final boolean IS_LINUX = OS_NAME.equals("Linux");
	/**
	 * SunOS or Solaris is split by os.arch: a value starting with "sparc" is SPARC, and every
	 * other value counts as x86.
	 */
	public static final boolean IS_SOLARIS_SPARC = (OS_NAME.equals("SunOS") || OS_NAME.equals("Solaris")) && OS_ARCH.startsWith("sparc");
	public static final boolean IS_SOLARIS_X86 = (OS_NAME.equals("SunOS") || OS_NAME.equals("Solaris")) && !OS_ARCH.startsWith("sparc");
	/** Mac OS X keeps installer logs in the home folder's desktop rather than the Unix home. */
	public static final boolean usesHomeFolderLogs = isMacOSX;
	public static final boolean requiresManualRepaint = false;
	public static final boolean suppressManualRepaint = false;
	/** Platform.largeDialogsSupported / compactDialogsRequired under other names. */
	public static final boolean resizableDialogs = largeDialogsSupported;
	public static final boolean fixedSizeDialogs = compactDialogsRequired;
	/** Mac OS X draws flat group borders; Windows draws its panel borders with deep shadows. */
	public static final boolean flatBorders = isMacOSX;
	public static final boolean deepShadows = isWindows;
	public static final boolean deepTopShadow = false;
	public static final boolean noBottomHighlight = false;

	/**
	 * Same as ZeroGPathUtil.joinPath; a null folder gives the name alone.
	 */
	public static String joinPath(String folder, String name) {
		return new File(folder, name).getPath();
	}

	public static ZeroGXmlElement createCommandLineNode(String[] args) {
		ZeroGXmlElement node = new ZeroGXmlElement("CommandLine");
		// A null args array gives an empty CommandLine element; otherwise each argument becomes
		// its own child element, in order.
		for (int i = 0; args != null && i < args.length; i++) {
			node.addTextElement("argument", args[i]);
		}
		return node;
	}

	public static void printCommandLine(PrintStream out, String[] args) {
		// Arguments are joined by single spaces with no quoting, so an argument that contains
		// spaces reads as several.
		StringBuffer line = new StringBuffer("Command Line:");
		for (int i = 0; args != null && i < args.length; i++) {
			line.append(' ').append(args[i]);
		}
		out.println(line);
		// Flushed so the line appears at once even on a buffered stream.
		out.flush();
	}
}
