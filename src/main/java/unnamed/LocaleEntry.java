/*
 * Wraps a locale and gives its name in the default locale's language; a null locale fails when
 * named.
 */
package unnamed;

import java.util.Locale;

/** One of the designer's languages. */
public class LocaleEntry {

	private final Locale locale;

	public LocaleEntry(Locale locale) {
		this.locale = locale;
	}

	public String getDisplayName() {
		return locale.getDisplayName();
	}
}
