package com.zerog.ia.designer;

import java.util.Vector;

/**
 * The window that holds the task screens (the advanced designer's main window). A task screen reaches
 * it through its field <code>host</code> to have menus, tool bar and labels brought up to date, and to
 * share the rule clipboard between screens.
 */
public interface DesignerHost {

	/** The project changed in a way the window shows (title, product name): shows it again. */
	void refresh();

	/** Same as refresh, called after tree edits. */
	void updateDisplay();

	/** The model changed outside the screen's own controls (an import, a merge). */
	void notifyModelChanged();

	/**
	 * Brings the window's menus up to date; RuleEditActions calls it after turning the rule items
	 * off.
	 */
	void updateMenus();

	void updateToolbar();

	void setRuleItemsEnabled(boolean enabled);

	/**
	 * The clipboard lives in the window, not in a screen, so rules copied on one screen can be
	 * pasted on another.
	 */
	Vector getRuleClipboard();

	void setRuleClipboard(Vector rules);

	void updateClipboardState();

	/** Tells the user that only <code>pasted</code> of the copied rules could be pasted. */
	void showPartialPasteMessage(int pasted);
}
