package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

/** The designer's own folders. */
public class DesignerPaths {

	/** The folder the designer is installed in ($IA_HOME$). */
	public static String getInstallDirectory() {
		// The path manager substitutes $IA_HOME$ in this path string.
		return ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$");
	}
}
