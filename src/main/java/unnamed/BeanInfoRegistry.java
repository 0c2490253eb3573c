package unnamed;

/** ClassDisplayNames under another name. */
public class BeanInfoRegistry extends ClassDisplayNames {

	/**
	 * Gives the same result as getDisplayName for that class.
	 */
	public static String lookup(Class type) { return getDisplayName(type); }
}
