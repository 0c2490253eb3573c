package com.zerog.ia.installer;

/**
 * A tag: a name the build uses to filter pieces of the project (a build configuration builds the pieces that carry its tags).
 */
public class Tag {

	private String tagName = "";

	public Tag() {
	}

	/**
	 * This constructor neither checks nor trims the name; generateNewTag does both.
	 */
	public Tag(String tagName) {
		this.tagName = tagName;
	}

	public static Tag generateNewTag(String name) {
		// Returns null for an invalid name; a valid one is stored trimmed, e.g. " beta " gives
		// "beta".
		return isValidName(name) ? new Tag(name.trim()) : null;
	}

	/** A tag name is not empty and holds letters, digits, '_', '-' and '.' only. */
	public static boolean isValidName(String name) {
		if (name == null || name.trim().length() == 0) {
			return false;
		}
		String n = name.trim();
		for (int i = 0; i < n.length(); i++) {
			char c = n.charAt(i);
			// Character.isLetterOrDigit accepts letters and digits beyond ASCII, such as "é".
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
				return false;
			}
		}
		return true;
	}

	public String toString() {
		return tagName;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
