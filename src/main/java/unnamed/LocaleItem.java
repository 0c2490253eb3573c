package unnamed;

import java.util.Locale;

/** A locale the designer can build installers in, with the name shown for it. */
public class LocaleItem {

	private final Locale locale;

	public LocaleItem(Locale locale) {
		this.locale = locale;
	}

	public Locale toLocale() {
		return locale;
	}

	public String getDisplayName() {
		// Always in English, whatever the designer's language; toString shows this same name.
		return locale.getDisplayName(Locale.ENGLISH);
	}

	public String toString() {
		return getDisplayName();
	}
}
