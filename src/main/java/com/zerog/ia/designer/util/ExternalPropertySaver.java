package com.zerog.ia.designer.util;

import java.util.Locale;
import java.util.Vector;

/**
 * The project's locale settings kept beside the project file: which locales the installers are
 * built in.
 */
public class ExternalPropertySaver {

	private static final String BUNDLE_PATH = "com/zerog/util/IAResources";

	/**
	 * The locales an installer can be built in: English, whose texts the designer always has, and
	 * each locale whose installer texts are on the class path.
	 */
	public static Vector localesAvailableForBuilding() {
		Vector locales = new Vector();
		// English is added first and skipped in the loop, so it is listed once even without its
		// own resource file.
		locales.addElement(Locale.ENGLISH);
		Locale[] all = Locale.getAvailableLocales();
		ClassLoader loader = ExternalPropertySaver.class.getClassLoader();
		for (int i = 0; i < all.length; i++) {
			String name = all[i].toString();
			// The root locale has an empty name and is skipped. The resource file is named after
			// Locale.toString, e.g. IAResources_de.properties, or IAResources_pt_BR.properties for
			// "pt_BR".
			if (name.length() > 0 && !all[i].equals(Locale.ENGLISH) && loader.getResource(BUNDLE_PATH + "_" + name + ".properties") != null) {
				locales.addElement(all[i]);
			}
		}
		return locales;
	}

	/** Whether the build configuration builds the locale (named as Locale.toString gives it). */
	public boolean wantToBuildLocale(com.zerog.ia.designer.build.BuildConfiguration configuration, String locale) {
		// Locales are matched as strings, e.g. "fr" or "pt_BR".
		return configuration.getRelatedProjectSettings().getLocalesToBuild().contains(locale);
	}

	/** The project's own texts by resource key, and the keys the project refers to. */
	private final java.util.Properties valueOverrides = new java.util.Properties();
	private final Vector keyReferences = new Vector();

	/** Gives the key a text of the project's own (an empty one: the project's text is its default). */
	public void addResourceValueOverride(String key, String value) {
		// Properties is a Hashtable, so a null key or value throws here. Each key is kept once
		// among the references.
		valueOverrides.setProperty(key, value);
		if (!keyReferences.contains(key)) {
			keyReferences.addElement(key);
		}
	}

	public void removeResourceValueOverride(String key) {
		// The key stays among the referenced keys. Only removeResourceKeyReference drops it.
		valueOverrides.remove(key);
	}

	/** The project no longer refers to the key. */
	public void removeResourceKeyReference(String key) {
		keyReferences.removeElement(key);
	}
}
