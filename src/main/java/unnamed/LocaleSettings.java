package unnamed;

import java.util.Locale;

/**
 * Makes the designer's language the default locale of this VM.
 */
public class LocaleSettings {

	/** The locales a new project is built in: the designer's own. */
	public static java.util.Vector getDefaultLocales() {
		java.util.Vector locales = new java.util.Vector();
		// Only the language code, as a string: fr_FR gives fr and the country is dropped.
		locales.addElement(Locale.getDefault().getLanguage());
		return locales;
	}

	public static void setLocale(Locale locale) {
		if (locale != null) {
			Locale.setDefault(locale);
		}
	}
}
