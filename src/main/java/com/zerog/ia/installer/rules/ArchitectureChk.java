package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

/**
 * Project model: the architecture chk rule of a project, as the designer edits and saves it.
 */
public class ArchitectureChk extends Rule {

	public static final String POWERPC_32 = "ppc";

	/** The architectures the designer offers to add. */
	private static final String[] KNOWN_ARCHITECTURES = {"x86", "amd64", "ia64", POWERPC_32, "ppc64", "sparc", "pa-risc", "mips", "alpha", "s390", "arm", "aarch64"};

	/**
	 * Both lists start empty, never null, so the add and remove methods work on a new rule.
	 */
	private Vector doNotInstallOnList = new Vector();
	private Vector installOnList = new Vector();

	/**
	 * Builds a new Vector on each call, so a caller may change the result without touching the
	 * known list.
	 */
	public Vector getArchitectures() {
		Vector architectures = new Vector();
		for (int i = 0; i < KNOWN_ARCHITECTURES.length; i++) {
			architectures.addElement(KNOWN_ARCHITECTURES[i]);
		}
		return architectures;
	}

	/**
	 * Returns the live list, so changes a caller makes to it change the rule.
	 */
	public Vector getDoNotInstallOnList() {
		return doNotInstallOnList;
	}

	public void setDoNotInstallOnList(Vector doNotInstallOnList) {
		this.doNotInstallOnList = doNotInstallOnList;
	}

	public Vector getInstallOnList() {
		return installOnList;
	}

	public void setInstallOnList(Vector installOnList) {
		this.installOnList = installOnList;
	}

	/**
	 * Skips an architecture already on the list, by equals, so adding twice leaves one entry.
	 */
	public void addToInstallOnList(String architecture) {
		if (!installOnList.contains(architecture)) {
			installOnList.addElement(architecture);
		}
	}

	/**
	 * Removes only the first equal entry; the add methods never store duplicates, but a list given
	 * to the setter may hold them.
	 */
	public void removeFromInstallOnList(String architecture) {
		installOnList.removeElement(architecture);
	}

	public void addToDoNotInstallOnList(String architecture) {
		if (!doNotInstallOnList.contains(architecture)) {
			doNotInstallOnList.addElement(architecture);
		}
	}

	public void removeFromDoNotInstallOnList(String architecture) {
		doNotInstallOnList.removeElement(architecture);
	}

	/** Holds on the architectures of the install-on list (all when it is empty) but those of the do-not-install-on list. */
	public boolean evaluate(Object context) {
		return holdsOn(installOnList, doNotInstallOnList, unnamed.PlatformInfo.getArchitectureName(unnamed.PlatformInfo.currentArchitecture, true));
	}
}
