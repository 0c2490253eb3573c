package com.zerog.ia.installer;

/**
 * A rule of a project: a condition on the piece it belongs to (its container); the piece is only installed or run when its rules hold.
 */
public class Rule extends InstallPiece {

	private InstallPiece container;

	public InstallPiece getContainer() {
		return container;
	}

	public void setContainer(InstallPiece container) {
		this.container = container;
	}

	public Installer getInstaller() {
		// A rule answers for the installer of the piece it sits on; a rule with no container falls
		// back to its own.
		return container != null ? container.getInstaller() : super.getInstaller();
	}

	/** Whether the condition holds here; each kind of rule checks its own (this base has none, and holds). */
	public boolean evaluate(Object context) {
		return true;
	}

	/** The text with the installer's variables in it resolved. */
	protected static String substitute(String text) {
		// Null text is treated as empty before substitution.
		return com.zerog.ia.installer.util.VariableManager.getInstance().substitute(text == null ? "" : text);
	}

	/** Where the file action this rule is on puts its file here; null on another piece, or when its folder has no place here. */
	protected String getTargetPath() {
		return getContainer() instanceof FileAction ? LifeCycleManager.destinationOf((FileAction) getContainer()) : null;
	}

	/**
	 * The two lists of a rule on what this system is (its platform, architecture, language): the
	 * rule fails when the value matches an entry of the do-not-install-on list, else holds when the
	 * install-on list is empty or the value matches one of its entries. An entry matches when it is
	 * the value (case aside) or a regular expression the value matches (as "^Windows.*").
	 */
	protected static boolean holdsOn(java.util.Vector installOn, java.util.Vector doNotInstallOn, String value) {
		return !matchesOne(doNotInstallOn, value) && (installOn == null || installOn.isEmpty() || matchesOne(installOn, value));
	}

	private static boolean matchesOne(java.util.Vector entries, String value) {
		// A null list or null value matches nothing, so a null do-not-install list never blocks.
		for (int i = 0; entries != null && value != null && i < entries.size(); i++) {
			String entry = String.valueOf(entries.elementAt(i));
			// An entry that is not a valid expression is skipped, not fatal, and may still have
			// matched as plain text.
			try {
				// matches() needs the whole value, e.g. "Win" does not match "Windows XP" but
				// "^Windows.*" does.
				if (entry.equalsIgnoreCase(value) || value.matches(entry)) {
					return true;
				}
			} catch (java.util.regex.PatternSyntaxException e) {
			}
		}
		return false;
	}

	public InstallPiece getCopy() {
		Rule copy = (Rule) super.getCopy();
		// The copy sits on no piece until whoever places it sets its container.
		copy.container = null;
		return copy;
	}
}
