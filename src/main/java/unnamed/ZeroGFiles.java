package unnamed;

import java.io.File;

/** The file helpers under another name (see FileUtil), with the designer's own folder. */
public class ZeroGFiles extends FileUtil {

	/** The folder the designer is installed in ($IA_HOME$). */
	public static File getInstallLocation() {
		// A new File is made from DesignerPaths on each call; nothing is cached.
		return new File(DesignerPaths.getInstallDirectory());
	}
}
