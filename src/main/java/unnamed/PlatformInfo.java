package unnamed;

import java.io.File;

/** The platform flags (PlatformUtil) under another name, with the name of the boot volume. */
public class PlatformInfo extends PlatformUtil {

	/** The name of the volume the system starts from: its first file-system root. */
	public static String getBootVolumeName() {
		File[] roots = File.listRoots();
		return roots != null && roots.length > 0 ? roots[0].getPath() : File.separator;
	}
}
