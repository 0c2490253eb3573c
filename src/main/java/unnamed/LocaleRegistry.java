package unnamed;

import com.zerog.ia.designer.util.ExternalPropertySaver;

import java.util.Locale;
import java.util.Vector;

/** The locales installers can be built in (those with the installer's texts). */
public class LocaleRegistry {

	public static LocaleItem[] getAvailableLocales() {
		// Keeps the order of ExternalPropertySaver's list; an empty list gives an empty array.
		Vector locales = ExternalPropertySaver.localesAvailableForBuilding();
		LocaleItem[] items = new LocaleItem[locales.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = new LocaleItem((Locale) locales.elementAt(i));
		}
		return items;
	}

	public static LocaleItem find(Locale locale) {
		// Makes a new item for any locale, listed or not.
		return new LocaleItem(locale);
	}
}
