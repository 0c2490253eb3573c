package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;

/**
 * A rule on the mode the installer runs in: a first install, adding features, repairing, uninstalling or removing features (any of them). The modes are bits of runningMode; -1 means none chosen yet.
 */
public class RunningModeChk extends com.zerog.ia.installer.Rule {

	private static final short INSTALL = 1;
	private static final short ADD_FEATURES = 2;
	private static final short REPAIR = 4;
	private static final short UNINSTALL = 8;
	private static final short REMOVE_FEATURES = 16;

	/**
	 * -1 means no mode chosen yet; once a mode is set or cleared, the value is 0 or more. The five
	 * bits sum to 31, which fits in a positive short.
	 */
	private short runningMode = -1;

	public short getRunningMode() {
		return runningMode;
	}

	public void setRunningMode(short runningMode) {
		this.runningMode = runningMode;
	}

	private void set(short mode, boolean on) {
		// -1 is taken as 0 before a bit changes: allowRepair(true) on a new rule gives 4, and
		// clearing a bit on a new rule gives 0 (no modes), not -1.
		short current = runningMode < 0 ? 0 : runningMode;
		runningMode = (short) (on ? current | mode : current & ~mode);
	}

	private boolean is(short mode) {
		// For -1 this reports false for every mode, while evaluate counts -1 as install.
		return runningMode > 0 && (runningMode & mode) != 0;
	}

	/** Install. */
	public void allowInstall(boolean on) {
		set(INSTALL, on);
	}

	/** Add features. */
	public void allowAddFeatures(boolean on) {
		set(ADD_FEATURES, on);
	}

	/** Repair. */
	public void allowRepair(boolean on) {
		set(REPAIR, on);
	}

	/** Uninstall. */
	public void allowUninstall(boolean on) {
		set(UNINSTALL, on);
	}

	/** Remove features. */
	public void allowRemoveFeatures(boolean on) {
		set(REMOVE_FEATURES, on);
	}

	public boolean allowsInstall() {
		return is(INSTALL);
	}

	public boolean allowsAddFeatures() {
		return is(ADD_FEATURES);
	}

	public boolean allowsRepair() {
		return is(REPAIR);
	}

	public boolean allowsUninstall() {
		return is(UNINSTALL);
	}

	public boolean allowsRemoveFeatures() {
		return is(REMOVE_FEATURES);
	}

	/**
	 * Lets the panels among the pieces (and in their groups) show in one more running mode (one of
	 * the mode bits: 1 install, 2 add features, 4 repair, 8 uninstall, 16 remove features): each
	 * panel of the given type gets the mode in its running-mode rule, which is added when it has
	 * none.
	 */
	public static void allowMode(java.util.Vector pieces, int mode, Class panelType) {
		for (int i = 0; pieces != null && i < pieces.size(); i++) {
			Object piece = pieces.elementAt(i);
			// Groups are searched through their children, at any depth.
			if (piece instanceof com.zerog.ia.installer.actions.ActionGroup) {
				allowMode(((com.zerog.ia.installer.InstallPiece) piece).getVisualChildrenVector(), mode, panelType);
			} else if (panelType.isInstance(piece)) {
				com.zerog.ia.installer.InstallPiece panel = (com.zerog.ia.installer.InstallPiece) piece;
				RunningModeChk rule = null;
				for (java.util.Enumeration e = panel.getRules(); e.hasMoreElements();) {
					Object r = e.nextElement();
					// If a panel has several running-mode rules, the last one found gets the mode.
					if (r instanceof RunningModeChk) {
						rule = (RunningModeChk) r;
					}
				}
				if (rule == null) {
					// A new rule starts at -1, so the set below leaves only the given mode: 4
					// makes it 4.
					rule = new RunningModeChk();
					panel.addRule(rule);
				}
				rule.set((short) mode, true);
			}
		}
	}

	/** Whether only the base modes (install, uninstall) can be chosen: the project has no maintenance mode. */
	public boolean baseModesOnly() {
		Installer installer = getInstaller();
		// With no installer, only the base modes are offered.
		return installer == null || !installer.getMaintModeConfigs().isMaintModeSupportEnabled();
	}

	/**
	 * Holds when the installer runs in one of the rule's modes: a first install, or the maintenance
	 * option chosen (1 add features, 2 remove features, 3 repair, 4 uninstall); a rule with no mode
	 * chosen is an install rule, as its customizer shows it.
	 */
	public boolean evaluate(Object context) {
		// This array's order maps the maintenance choice to a bit, and it differs from the bit
		// order: choice 2 is REMOVE_FEATURES (16) and choice 3 is REPAIR (4).
		short[] modes = {INSTALL, ADD_FEATURES, REMOVE_FEATURES, REPAIR, UNINSTALL};
		short chosen = unnamed.ZeroGMaintenanceState.getMode();
		// A choice outside 0 to 4, including a negative one, is taken as a first install.
		short mode = chosen >= 0 && chosen < modes.length ? modes[chosen] : INSTALL;
		// Example: runningMode 6 (add features and repair) holds for choice 3 (repair, 4) but not
		// for choice 2 (remove features, 16).
		return ((runningMode < 0 ? INSTALL : runningMode) & mode) != 0;
	}
}
