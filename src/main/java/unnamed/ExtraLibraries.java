package unnamed;

/**
 * The set of extra libraries a build adds to the Windows launcher's class path when
 * BuildUtils.extraClassPathEnabled is set; named by the system property designer.extra.libraries.
 */
public class ExtraLibraries {

	public static String getLibrarySet() {
		// Returns an empty string, never null, when the property is unset.
		return System.getProperty("designer.extra.libraries", "");
	}
}
