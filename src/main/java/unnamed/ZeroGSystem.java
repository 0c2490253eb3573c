package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;

/**
 * Facts about the system and the folders the designer uses.
 */
public class ZeroGSystem {

	public static final String lineSeparator = System.getProperty("line.separator");

	/**
	 * A missing os.name becomes the empty string, so each flag is false rather than throwing.
	 */
	public static final boolean isMacOS = System.getProperty("os.name", "").startsWith("Mac");

	/** The path of the named file in the folder. */
	public static String joinPath(String directory, String name) {
		return new File(directory, name).getPath();
	}

	/**
	 * isMacOS is also true here, so test isMacOSX for the narrower case.
	 */
	public static final boolean isMacOSX = System.getProperty("os.name", "").startsWith("Mac OS X");

	/**
	 * An exact match, so plain Mac OS X is false here.
	 */
	public static final boolean isMacOSXServer = System.getProperty("os.name", "").equals("Mac OS X Server");

	/** The user's folder for the designer's own files (its preferences, its updates). */
	public static File getUserDir() {
		return Preferences.getInstance().getFolder();
	}

	/** The designer's install folder: the folder it runs in, beside its class archive. */
	public static File getInstallDir() {
		// user.dir is the process's working directory, so launching from another folder changes
		// it.
		return new File(System.getProperty("user.dir"));
	}
}
