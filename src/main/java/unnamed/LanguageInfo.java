package unnamed;

import java.util.Locale;

/** A language with its display name (LocaleEntry) and its locale. */
public class LanguageInfo extends LocaleEntry
{
	/**
	 * Kept here as well, since LocaleEntry gives no getter for its locale.
	 */
	private final Locale locale;

	public LanguageInfo(Locale locale)
	{
		super(locale);
		this.locale = locale;
	}

	public Locale getLocale()
	{
		return locale;
	}
}
