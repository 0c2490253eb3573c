package unnamed;

import java.io.File;
import java.io.PrintStream;

/** Facts about the platform the installer runs on, and how it joins paths and shows its command line. */
public class ZeroGPlatform extends Platform {

	/** Platforms whose file names are limited in length (none of those this installer runs on). */
	public static final boolean usesShortFileNames = false;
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

	public static String joinPath(String folder, String name) {
		return new File(folder, name).getPath();
	}

	public static ZeroGXmlElement createCommandLineNode(String[] args) {
		ZeroGXmlElement node = new ZeroGXmlElement("CommandLine");
		for (int i = 0; args != null && i < args.length; i++) {
			node.addTextElement("argument", args[i]);
		}
		return node;
	}

	public static void printCommandLine(PrintStream out, String[] args) {
		StringBuffer line = new StringBuffer("Command Line:");
		for (int i = 0; args != null && i < args.length; i++) {
			line.append(' ').append(args[i]);
		}
		out.println(line);
		out.flush();
	}
}
