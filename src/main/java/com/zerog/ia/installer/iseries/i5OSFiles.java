package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the i5 os files settings of a project, as the designer edits and saves it.
 */
public class i5OSFiles extends Action {

	/** Settings that no designer panel edits as an action; the Add Action dialog does not offer it. */
	public static boolean canBeDisplayed() {
		return false;
	}

	private String sourceCcsid = "819";
	private String targetCcsid = "37";
	private boolean textConversion;

	public String getSourceCcsid() {
		return sourceCcsid;
	}

	public void setSourceCcsid(String sourceCcsid) {
		this.sourceCcsid = sourceCcsid;
	}

	public String getTargetCcsid() {
		return targetCcsid;
	}

	public void setTargetCcsid(String targetCcsid) {
		this.targetCcsid = targetCcsid;
	}

	public boolean getTextConversion() {
		return textConversion;
	}

	public void setTextConversion(boolean textConversion) {
		this.textConversion = textConversion;
	}

}
