package unnamed;

import java.util.Locale;

/** The languages of the designer and of projects, named for the user. */
public class LocaleNames
{
	public static LanguageInfo getDisplayName(Locale locale)
	{
		// Returns a new LanguageInfo on every call; its getDisplayName gives the name.
		return new LanguageInfo(locale);
	}
}
