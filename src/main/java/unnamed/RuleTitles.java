/*
 * getTitle and titleFor both give a class's display name from ClassDisplayNames.
 */
package unnamed;

/** ClassDisplayNames under another name. */
public class RuleTitles extends ClassDisplayNames {

	public static String getTitle(Class type) { return getDisplayName(type); }
	public static String titleFor(Class type) { return getDisplayName(type); }
}
