package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

/**
 * Project model: the platform chk rule of a project, as the designer edits and saves it.
 */
public class PlatformChk extends Rule {

	/** The platforms the designer offers to add, by the names the rule compares. */
	private static final String[] KNOWN_PLATFORMS = {"Windows XP", "Windows 2003", "Windows Vista", "Windows 7", "Windows 8", "Windows 10", "Mac OS X", "Linux", "Solaris", "SunOS", "AIX", "HP-UX", "FreeBSD", "OS/400"};

	/**
	 * Both lists start empty, never null, so the add and remove methods work on a new rule.
	 */
	private Vector doNotInstallOnPlatformList = new Vector();
	private Vector installOnPlatformList = new Vector();

	public Vector getDoNotInstallOnPlatformList() {
		return doNotInstallOnPlatformList;
	}

	public void setDoNotInstallOnPlatformList(Vector doNotInstallOnPlatformList) {
		this.doNotInstallOnPlatformList = doNotInstallOnPlatformList;
	}

	public Vector getInstallOnPlatformList() {
		return installOnPlatformList;
	}

	public void setInstallOnPlatformList(Vector installOnPlatformList) {
		this.installOnPlatformList = installOnPlatformList;
	}

	/**
	 * Builds a new Vector on each call, so a caller may change the result without touching the
	 * known list.
	 */
	public Vector getKnownPlatforms() {
		Vector platforms = new Vector();
		for (int i = 0; i < KNOWN_PLATFORMS.length; i++) {
			platforms.addElement(KNOWN_PLATFORMS[i]);
		}
		return platforms;
	}

	/**
	 * Skips a platform already on the list, by equals, so adding twice leaves one entry.
	 */
	public void addInstallOnPlatform(String platform) {
		if (!installOnPlatformList.contains(platform)) {
			installOnPlatformList.addElement(platform);
		}
	}

	/**
	 * Removes only the first equal entry; the add methods never store duplicates, but a list given
	 * to the setter may hold them.
	 */
	public void removeInstallOnPlatform(String platform) {
		installOnPlatformList.removeElement(platform);
	}

	public void addDoNotInstallOnPlatform(String platform) {
		if (!doNotInstallOnPlatformList.contains(platform)) {
			doNotInstallOnPlatformList.addElement(platform);
		}
	}

	public void removeDoNotInstallOnPlatform(String platform) {
		doNotInstallOnPlatformList.removeElement(platform);
	}

	/** Holds on the platforms of the install-on list (all when it is empty) but those of the do-not-install-on list. */
	public boolean evaluate(Object context) {
		return holdsOn(installOnPlatformList, doNotInstallOnPlatformList, unnamed.PlatformInfo.currentPlatform);
	}
}
