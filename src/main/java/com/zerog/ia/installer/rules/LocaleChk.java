package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

/**
 * Project model: the locale chk rule of a project, as the designer edits and saves it.
 */
public class LocaleChk extends Rule {

	/** The locales the rule passes on, in Locale.toString form (e.g. "en_US"). */
	private Vector locales = new Vector();

	public Vector getLocales() {
		return locales;
	}

	public void setLocales(Vector locales) {
		this.locales = locales;
	}

	/** Holds when the installer's locale (or its language) is one of the rule's locales. */
	public boolean evaluate(Object context) {
		String chosen = unnamed.InstallerModeController.getLocale();
		// The installer's chosen locale wins when it is set and not empty; otherwise the JVM
		// default locale is used.
		String current = chosen != null && chosen.length() > 0 ? chosen : java.util.Locale.getDefault().toString();
		for (int i = 0; locales != null && i < locales.size(); i++) {
			String locale = String.valueOf(locales.elementAt(i));
			// An entry matches the locale itself or a longer one under it: "en" matches "en_US",
			// but "en_US" does not match "en" and "e" does not match "en_US". An empty list never
			// holds.
			if (current.equals(locale) || current.startsWith(locale + "_")) {
				return true;
			}
		}
		return false;
	}
}
