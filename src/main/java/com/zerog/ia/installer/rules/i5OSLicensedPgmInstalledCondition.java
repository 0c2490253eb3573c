package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the i5 os licensed pgm installed condition rule of a project, as the designer edits and saves it.
 */
public class i5OSLicensedPgmInstalledCondition extends Rule {

	/**
	 * evaluate never reads minVRM, option or productID. They are only kept for editing and saving,
	 * and are empty, not null, until set.
	 */
	private String minVRM = "";
	private String option = "";
	private String productID = "";
	/**
	 * True asks for the program to be installed. Since evaluate returns the negation, such a rule
	 * is always false here.
	 */
	private boolean trueIfFileExistsOnTarget;

	public String getMinVRM() {
		return minVRM;
	}

	public void setMinVRM(String minVRM) {
		this.minVRM = minVRM;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public boolean getTrueIfFileExistsOnTarget() {
		return trueIfFileExistsOnTarget;
	}

	public void setTrueIfFileExistsOnTarget(boolean trueIfFileExistsOnTarget) {
		this.trueIfFileExistsOnTarget = trueIfFileExistsOnTarget;
	}

	/** This installer has no i5/OS system to ask, so the licensed program is not on the system: the rule holds when it is to be absent (not trueIfFileExistsOnTarget). */
	public boolean evaluate(Object context) {
		return !trueIfFileExistsOnTarget;
	}
}
