package unnamed;

/** ClassDisplayNames under another name. */
public class ZeroGClassInfo extends ClassDisplayNames {

	/**
	 * Same result as getDisplayName for the given class.
	 */
	public static String forClass(Class type) { return getDisplayName(type); }
}
