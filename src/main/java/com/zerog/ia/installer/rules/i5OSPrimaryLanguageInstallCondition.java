package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

/**
 * Project model: the i5 os primary language install condition rule of a project, as the designer edits and saves it.
 */
public class i5OSPrimaryLanguageInstallCondition extends Rule {

	private Vector doNotInstallOnList = new Vector();
	private Vector installOnList = new Vector();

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

}
