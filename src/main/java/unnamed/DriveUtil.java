package unnamed;

import java.io.File;

/** The drives (file-system roots) of this computer. */
public class DriveUtil {

	public static File[] listDrives() {
		// File.listRoots can return null when the roots can't be determined.
		return File.listRoots();
	}
}
