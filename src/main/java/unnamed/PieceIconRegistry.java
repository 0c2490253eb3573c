package unnamed;

import java.util.Hashtable;

/** The names and icons the designer's trees show for kinds of piece that have no name of their own. */
public class PieceIconRegistry {

	private static final Hashtable names = new Hashtable();
	private static final Hashtable icons = new Hashtable();

	/**
	 * A later call for the same class replaces both entries. A null name or path throws, as
	 * Hashtable does.
	 */
	public static void register(Class type, String name, String iconPath) {
		names.put(type, name);
		icons.put(type, iconPath);
	}

	/**
	 * Returns null for a class that was never registered.
	 */
	public static String getName(Class type) {
		return (String) names.get(type);
	}

	public static String getIconPath(Class type) {
		return (String) icons.get(type);
	}
}
