package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the pattern matching zipper action of a project, as the designer edits and saves it.
 */
public class PatternMatchingZipper extends Action {

	/** Only a base for other actions; the Add Action dialog does not offer it. */
	public static boolean canBeDisplayed() {
		// Static, so a subclass that declares no canBeDisplayed of its own inherits this false.
		return false;
	}
}
