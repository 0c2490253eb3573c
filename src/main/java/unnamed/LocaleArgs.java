package unnamed;

import java.util.Locale;

/**
 * The command-line option that picks the designer's language: -l followed by a locale such as
 * "ja" or "fr_FR".
 */
public class LocaleArgs {

	public static final String LOCALE_OPTION = "-l";

	/** Returns the locale given after the option, or null when the option is absent. */
	public static Locale getLocale(String[] args) {
		// Stops before the last argument, so a trailing -l is ignored.
		for (int i = 0; i < args.length - 1; i++) {
			if (LOCALE_OPTION.equals(args[i])) {
				// Splits at _ or -, so fr-FR gives language fr and country FR. Any third part is
				// dropped.
				String[] parts = args[i + 1].split("[_-]");
				return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
			}
		}
		return null;
	}
}
