package unnamed;

import java.io.File;

/** The folder the installer keeps its temporary files in. */
public class ZeroGTempDirectory {

	public static File getDirectory() {
		File dir = new File(System.getProperty("java.io.tmpdir"));
		// The result of mkdirs is ignored, so the folder is returned even if it could not be made.
		dir.mkdirs();
		return dir;
	}
}
