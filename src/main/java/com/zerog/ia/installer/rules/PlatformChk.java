package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the platform chk rule of a project, as the designer edits and saves it.
 */
public class PlatformChk extends Rule {

	private String doNotInstallOnPlatformList = "";
	private String installOnPlatformList = "";
	private String knownPlatforms = "";

	public String getDoNotInstallOnPlatformList() {
		return doNotInstallOnPlatformList;
	}

	public void setDoNotInstallOnPlatformList(String doNotInstallOnPlatformList) {
		this.doNotInstallOnPlatformList = doNotInstallOnPlatformList;
	}

	public String getInstallOnPlatformList() {
		return installOnPlatformList;
	}

	public void setInstallOnPlatformList(String installOnPlatformList) {
		this.installOnPlatformList = installOnPlatformList;
	}

	public String getKnownPlatforms() {
		return knownPlatforms;
	}

	public void setKnownPlatforms(String knownPlatforms) {
		this.knownPlatforms = knownPlatforms;
	}

}
