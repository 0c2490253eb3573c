package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Project model: the i5 os primary language install condition rule of a project, as the designer edits and saves it.
 */
public class i5OSPrimaryLanguageInstallCondition extends Rule {

	private Vector doNotInstallOnList = new Vector();
	private Vector installOnList = new Vector();

	/** A new rule installs on every primary language of the shipped list (a feature code and its language a line). */
	public i5OSPrimaryLanguageInstallCondition() {
		try {
			// The list is read as UTF-8 from a resource beside this class. Each line becomes one
			// entry as it stands, untrimmed, and a repeated line is kept once.
			BufferedReader in = new BufferedReader(new InputStreamReader(i5OSPrimaryLanguageInstallCondition.class.getResourceAsStream("i5OSPrimaryLanguages.txt"), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				addToInstallOnList(line);
			}
			in.close();
		} catch (IOException e) {
			// A read error aborts construction, so no rule is returned holding only part of the
			// list.
			throw new IllegalStateException(e.toString());
		}
	}

	public Vector getDoNotInstallOnList() {
		return doNotInstallOnList;
	}

	/**
	 * The given Vector itself is stored, so later changes by the caller show in the rule.
	 */
	public void setDoNotInstallOnList(Vector doNotInstallOnList) {
		this.doNotInstallOnList = doNotInstallOnList;
	}

	public Vector getInstallOnList() {
		return installOnList;
	}

	public void setInstallOnList(Vector installOnList) {
		this.installOnList = installOnList;
	}

	public void addToInstallOnList(String language) {
		// Each language is held once. contains uses equals, so case and spaces make two entries
		// differ.
		if (!installOnList.contains(language)) {
			installOnList.addElement(language);
		}
	}

	public void removeFromInstallOnList(String language) {
		// Removing a language that is not in the list does nothing.
		installOnList.removeElement(language);
	}

	public void addToDoNotInstallOnList(String language) {
		if (!doNotInstallOnList.contains(language)) {
			doNotInstallOnList.addElement(language);
		}
	}

	public void removeFromDoNotInstallOnList(String language) {
		doNotInstallOnList.removeElement(language);
	}

	/** This installer has no i5/OS system to ask, so there is no primary language: the rule holds only when its install-on list is empty. */
	public boolean evaluate(Object context) {
		return holdsOn(installOnList, doNotInstallOnList, null);
	}
}
