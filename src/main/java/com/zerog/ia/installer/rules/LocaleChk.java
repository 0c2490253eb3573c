package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the locale chk rule of a project, as the designer edits and saves it.
 */
public class LocaleChk extends Rule {

	private String locales = "";

	public String getLocales() {
		return locales;
	}

	public void setLocales(String locales) {
		this.locales = locales;
	}

}
