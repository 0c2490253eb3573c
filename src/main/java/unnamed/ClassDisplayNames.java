package unnamed;

/**
 * The name the designer shows for a model class (an action, rule or host kind): its short class name
 * in words ("InstallFile" is "Install File"), which is also the name its model constants hold.
 */
public class ClassDisplayNames {

	public static String getDisplayName(Class type) {
		String name = type.getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// Drops an outer class name: A$B gives B.
		name = name.substring(name.lastIndexOf('$') + 1);
		StringBuffer words = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i > 0 && Character.isUpperCase(c)) {
				char before = name.charAt(i - 1);
				boolean nextLower = i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1));
				// A blank goes before a capital that follows a lower-case letter or a digit, or
				// that ends a run of capitals before a lower-case letter. "XMLFile" gives "XML
				// File"; "Step2Go" gives "Step2 Go".
				if (Character.isLowerCase(before) || Character.isDigit(before) || (Character.isUpperCase(before) && nextLower)) {
					words.append(' ');
				}
			}
			words.append(c);
		}
		return words.toString();
	}

	public static String getDisplayName(Object object) {
		return object instanceof Class ? getDisplayName((Class) object) : String.valueOf(object);
	}
}
