package unnamed;

import java.util.Locale;

/** The languages the designer can work in. */
public class DesignerLocales {

	/**
	 * A new array on each call, so callers may change it.
	 */
	public static LocaleEntry[] getLocales() {
		return new LocaleEntry[] { new LocaleEntry(Locale.ENGLISH), new LocaleEntry(Locale.FRENCH), new LocaleEntry(Locale.GERMAN),
				new LocaleEntry(Locale.JAPANESE) };
	}
}
