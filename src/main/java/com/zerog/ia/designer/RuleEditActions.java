package com.zerog.ia.designer;

import java.util.Vector;

/**
 * The rule cut / copy / paste state of a task screen: the rules on the clipboard (kept by the
 * window that holds the screens, so that they can be pasted on another screen) and whether the
 * selected piece has rules to cut or copy. The window's rule menu items follow it.
 */
public class RuleEditActions {

	private final TaskCustomizer owner;
	private boolean rulesPresent;
	private boolean copyAllowed = true;

	public RuleEditActions(TaskCustomizer owner) {
		this.owner = owner;
	}

	private DesignerHost host() {
		// designerHost is the public one of the two fields the TaskCustomizer constructor sets to
		// the same host.
		return owner.designerHost;
	}

	/** Puts the rules on the clipboard. */
	public void setClipboard(Vector rules) {
		// Without a host every operation does nothing and getClipboard answers null.
		if (host() != null) {
			host().setRuleClipboard(rules);
			host().updateClipboardState();
		}
	}

	public void setContents(Vector rules) {
		setClipboard(rules);
	}

	/** The rules on the clipboard, or null. */
	public Vector getClipboard() {
		return host() == null ? null : host().getRuleClipboard();
	}

	public Vector getContents() {
		return getClipboard();
	}

	/** Whether the selected piece has rules that can be cut, copied or cleared. */
	public void setRulesPresent(boolean present) {
		rulesPresent = present;
		// Each new selection allows copying again. Call disableCopy after this, not before, or it
		// is undone.
		copyAllowed = true;
	}

	public void setRulesAvailable(boolean present) {
		setRulesPresent(present);
	}

	/** The selected piece can not be copied: its rules neither. */
	public void disableCopy() {
		copyAllowed = false;
	}

	/** Nothing selected that takes rules. */
	public void disableAll() {
		rulesPresent = false;
		// copyAllowed is left as it is; the next setRulesPresent resets it.
		if (host() != null) {
			host().setRuleItemsEnabled(false);
			host().updateMenus();
		}
	}

	public void updateCopyButtons() {
		if (host() != null) {
			// The items are enabled only when rules are present and copying is allowed.
			host().setRuleItemsEnabled(rulesPresent && copyAllowed);
		}
	}

	public void updateCopyActions() {
		updateCopyButtons();
	}

	public void updatePasteButtons() {
		if (host() != null) {
			host().updateClipboardState();
		}
	}

	public void updatePasteActions() {
		updatePasteButtons();
	}

	public void update() {
		updateCopyButtons();
		updatePasteButtons();
	}

	/** Only some of the clipboard's rules fitted the piece: tells the user how many were pasted. */
	public void setPastedCount(int pasted) {
		if (host() != null) {
			host().showPartialPasteMessage(pasted);
		}
	}

	public void reportPasted(int pasted) {
		setPastedCount(pasted);
	}
}
