package unnamed;

import java.util.Locale;

/**
 * Makes the designer's language the default locale of this VM.
 */
public class LocaleSettings {

	public static void setLocale(Locale locale) {
		if (locale != null) {
			Locale.setDefault(locale);
		}
	}
}
