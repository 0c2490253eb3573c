package unnamed;

/** ClassDisplayNames under another name. */
public class BeanNames extends ClassDisplayNames {

	/**
	 * Gives the same result as getDisplayName for that class.
	 */
	public static String getShortName(Class type) { return getDisplayName(type); }
}
