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

}
