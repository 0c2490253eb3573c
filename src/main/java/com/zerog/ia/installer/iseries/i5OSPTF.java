/*
 * Keeps the settings for saving and restoring a PTF: PTF ID, product ID, release level, target
 * release, a delay-apply setting, extra save and restore parameters, and a size. Each field has a
 * plain getter and setter.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 osptf settings of a project, as the designer edits and saves it.
 */
public class i5OSPTF extends OS400Action {

	/**
	 * The property-name constants end in _PROPERTY and sit beside DISPLAY_NAME and one error
	 * message.
	 */
	public static final String ADDITIONAL_RESTORE_PARMS_PROPERTY = "additionalRestoreParms";
	public static final String ADDITIONAL_SAVE_PARMS_PROPERTY = "additionalSaveParms";
	public static final String DELAY_APPLY_PROPERTY = "delayApply";
	public static final String DISPLAY_NAME = "i5 OSPTF";
	public static final String PRODUCT_ID_PROPERTY = "productId";
	/**
	 * This is the message text for an empty PTF ID; setPtfID itself accepts any value, empty
	 * included.
	 */
	public static final String PTF_ID_EMPTY_ERROR = "The PTF ID may not be empty.";
	public static final String PTF_ID_PROPERTY = "ptfId";
	public static final String RELEASE_LVL_PROPERTY = "releaseLvl";
	public static final String TARGET_RELEASE_PROPERTY = "targetRelease";

	private String additionalRestoreParms = "";
	private String additionalSaveParms = "";
	/**
	 * delayApply is a string, empty by default, not a boolean.
	 */
	private String delayApply = "";
	private String productId = "";
	/**
	 * The PTF ID starts empty, which is the case the error message describes.
	 */
	private String ptfID = "";
	/**
	 * Release level and target release start at "*ONLY" and "*CURRENT", as in i5OSLicensedPgm.
	 */
	private String releaseLvl = "*ONLY";
	private String targetRelease = "*CURRENT";
	/**
	 * fileSize is a long and stays 0 until setFileSize is called.
	 */
	private long fileSize;

	public String getAdditionalRestoreParms() {
		return additionalRestoreParms;
	}

	public void setAdditionalRestoreParms(String additionalRestoreParms) {
		this.additionalRestoreParms = additionalRestoreParms;
	}

	public String getAdditionalSaveParms() {
		return additionalSaveParms;
	}

	public void setAdditionalSaveParms(String additionalSaveParms) {
		this.additionalSaveParms = additionalSaveParms;
	}

	public String getDelayApply() {
		return delayApply;
	}

	public void setDelayApply(String delayApply) {
		this.delayApply = delayApply;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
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

	public String getTargetRelease() {
		return targetRelease;
	}

	public void setTargetRelease(String targetRelease) {
		this.targetRelease = targetRelease;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

}
