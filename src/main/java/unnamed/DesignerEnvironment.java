package unnamed;

import java.io.File;

/** The designer's environment: where it is installed, and how its dashboards show text and lists. */
public class DesignerEnvironment {

	public static final String FILE_SEPARATOR = File.separator;

	/** Whether dashboards show text without styles (they show it styled). */
	public static boolean plainTextOnly = false;

	/** Whether dashboards show entries as a plain list rather than a table (they use tables). */
	public static boolean useEntryList = false;

	/** The folder the designer is installed in ($IA_HOME$). */
	public static File getInstallDirectory() {
		// DesignerPaths gives the folder as a path string, which is wrapped here and not checked
		// to exist.
		return new File(DesignerPaths.getInstallDirectory());
	}
}
