package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the i5 os prerequisite ptf applied condition rule of a project, as the designer edits and saves it.
 */
public class i5OSPrerequisitePTFAppliedCondition extends Rule {

	/**
	 * evaluate reads none of applyType, productID, ptfID or releaseLvl. They are kept for the
	 * designer and saving, and are empty, not null, until set.
	 */
	private String applyType = "";
	private String productID = "";
	private String ptfID = "";
	private String releaseLvl = "";
	/**
	 * True asks for the PTF to be applied. Since evaluate returns the negation, such a rule is
	 * always false here.
	 */
	private boolean trueIfFileExistsOnTarget;

	public String getApplyType() {
		return applyType;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getPtfID() {
		return ptfID;
	}

	public void setPtfID(String ptfID) {
		this.ptfID = ptfID;
	}

	public String getReleaseLvl() {
		return releaseLvl;
	}

	public void setReleaseLvl(String releaseLvl) {
		this.releaseLvl = releaseLvl;
	}

	public boolean getTrueIfFileExistsOnTarget() {
		return trueIfFileExistsOnTarget;
	}

	public void setTrueIfFileExistsOnTarget(boolean trueIfFileExistsOnTarget) {
		this.trueIfFileExistsOnTarget = trueIfFileExistsOnTarget;
	}

	/** This installer has no i5/OS system to ask, so the PTF is not on the system: the rule holds when it is to be absent (not trueIfFileExistsOnTarget). */
	public boolean evaluate(Object context) {
		return !trueIfFileExistsOnTarget;
	}
}
