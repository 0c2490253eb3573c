package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;

/** The file helpers under another name (see FileUtil). */
public class ZeroGFileUtil extends FileUtil {

	public static String getDisplayPath(String path) { return toDisplayPath(path); }

	/** The absolute path of the file in the folder, with the folder's path variables resolved. */
	public static String resolvePath(String directory, String name) {
		// With a null folder, the name resolves against the working directory, as File(null, name)
		// does.
		String folder = directory == null ? null : ZGPathManager.getInstance().getSubstitutedFilePath(directory);
		return new File(folder, name).getAbsolutePath();
	}
}
