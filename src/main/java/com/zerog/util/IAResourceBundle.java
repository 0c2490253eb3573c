package com.zerog.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The designer's texts: one properties bundle per language beside this class
 * (IAResources.properties is the English one). A key without a text answers with the key itself.
 */
public class IAResourceBundle {

	private static final String BUNDLE = "com/zerog/util/IAResources";

	/**
	 * English until a locale is set; a null locale is also taken as English.
	 */
	private static Locale designerLocale = Locale.ENGLISH;
	private static ResourceBundle bundle;
	private static final IAResourceBundleMaker maker = new IAResourceBundleMaker();

	public static void setDesignerLocale(Locale locale) {
		designerLocale = locale != null ? locale : Locale.ENGLISH;
		// Dropping the bundle makes the next getValue read the texts of the new language.
		bundle = null;
	}

	public static Locale getDesignerLocale() {
		return designerLocale;
	}

	public static void initializeDesignTimeBundles() {
		// Reads the files again on every call, even when the locale has not changed.
		bundle = load(designerLocale);
	}

	public static void setDefaultResourceBundle(Locale locale) {
		setDesignerLocale(locale);
		initializeDesignTimeBundles();
	}

	/** Uses the locale's texts; answers them with the locale they are really in (English when the locale has none). */
	public static unnamed.ResourceBundleSelection setDesiredResourceBundle(Locale locale) {
		setDefaultResourceBundle(locale);
		// Only the language is looked at: fr_CA uses IAResources_fr.properties, and the country is
		// ignored.
		boolean own = locale != null && IAResourceBundle.class.getClassLoader().getResource(BUNDLE + "_" + locale.getLanguage() + ".properties") != null;
		// A locale without its own file is answered as English, because its texts then come from
		// the English bundle.
		return new unnamed.ResourceBundleSelection(bundle, own || locale == null || locale.getLanguage().equals(Locale.ENGLISH.getLanguage()) ? locale : Locale.ENGLISH);
	}

	public static String getValue(String key) {
		// Loaded on first use, so texts asked for before any initialization still work.
		if (bundle == null) {
			initializeDesignTimeBundles();
		}
		try {
			return bundle != null ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** Reads the bundle of the locale's language, with the English bundle as its parent and the key echo as the English one's. */
	private static ResourceBundle load(Locale locale) {
		// The English file is read whatever the locale, so it is always the parent that a missing
		// text falls back to.
		final ResourceBundle english = read(BUNDLE + ".properties", Locale.ENGLISH, maker.keyEcho());
		if (locale == null || locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
			return english;
		}
		return read(BUNDLE + "_" + locale.getLanguage() + ".properties", locale, english);
	}

	private static ResourceBundle read(String path, Locale locale, ResourceBundle parent) {
		InputStream in = IAResourceBundle.class.getClassLoader().getResourceAsStream(path);
		// A missing file answers the parent: a language without a file falls back to English, and
		// a missing English file falls back to the key echo alone.
		if (in == null) {
			return parent;
		}
		try {
			return maker.read(in, locale, parent);
		} catch (IOException e) {
			// An unreadable file is treated like a missing one.
			return parent;
		} finally {
			// A failure to close is ignored, since the bundle has already been read.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
