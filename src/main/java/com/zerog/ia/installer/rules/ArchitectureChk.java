package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

/**
 * Project model: the architecture chk rule of a project, as the designer edits and saves it.
 */
public class ArchitectureChk extends Rule {

	public static final String POWERPC_32 = "ppc";

	private String architectures = "";
	private Vector doNotInstallOnList = new Vector();
	private Vector installOnList = new Vector();

	public String getArchitectures() {
		return architectures;
	}

	public void setArchitectures(String architectures) {
		this.architectures = architectures;
	}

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
