/*
 * Keeps the settings for saving and restoring a licensed program: product ID, option, release
 * level, language, object type, target release, extra save and restore parameters, whether to
 * resave each build, and a size. Every setting but the size is a string with a plain getter and
 * setter.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os licensed pgm settings of a project, as the designer edits and saves it.
 */
public class i5OSLicensedPgm extends OS400Action {

	/**
	 * String constants: the type label and the names of nine properties.
	 */
	public static final String ACTION_TYPE = "i5 OS Licensed Pgm";
	public static final String ADDITIONAL_RESTORE_PARAMETERS = "additionalRestoreParameters";
	public static final String ADDITIONAL_SAVE_PARAMETERS = "additionalSaveParameters";
	public static final String LANGUAGE = "language";
	public static final String OBJTYPE = "objtype";
	public static final String OPTION = "option";
	public static final String PRODUCT_ID = "productId";
	public static final String RELEASE_LVL = "releaseLvl";
	public static final String RESAVE_EACH_BUILD = "resaveEachBuild";
	public static final String TARGET_RELEASE = "targetRelease";

	/**
	 * The restore parameters default to "REPLACERLS(*ONLY)", while the save parameters and product
	 * ID start empty.
	 */
	private String additionalRestoreParameters = "REPLACERLS(*ONLY)";
	private String additionalSaveParameters = "";
	/**
	 * Language, object type, option and release level start at "*PRIMARY", "*ALL", "*BASE" and
	 * "*ONLY".
	 */
	private String language = "*PRIMARY";
	private String objtype = "*ALL";
	private String option = "*BASE";
	private String productID = "";
	private String releaseLvl = "*ONLY";
	/**
	 * The resave choice is a string, "Yes" by default, not a boolean.
	 */
	private String resaveEachBuildString = "Yes";
	/**
	 * The target release belongs to each instance and starts at "*CURRENT".
	 */
	private String targetRelease = "*CURRENT";
	private long fileSize;

	public String getAdditionalRestoreParameters() {
		return additionalRestoreParameters;
	}

	public void setAdditionalRestoreParameters(String additionalRestoreParameters) {
		this.additionalRestoreParameters = additionalRestoreParameters;
	}

	public String getAdditionalSaveParameters() {
		return additionalSaveParameters;
	}

	public void setAdditionalSaveParameters(String additionalSaveParameters) {
		this.additionalSaveParameters = additionalSaveParameters;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getObjtype() {
		return objtype;
	}

	public void setObjtype(String objtype) {
		this.objtype = objtype;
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

	public String getReleaseLvl() {
		return releaseLvl;
	}

	public void setReleaseLvl(String releaseLvl) {
		this.releaseLvl = releaseLvl;
	}

	public String getResaveEachBuildString() {
		return resaveEachBuildString;
	}

	public void setResaveEachBuildString(String resaveEachBuildString) {
		this.resaveEachBuildString = resaveEachBuildString;
	}

	/**
	 * These accessors use the same field as getResaveEachBuildString. The resaveEachBuild and
	 * resaveEachBuildString pairs therefore read and write one value, and setting either changes
	 * both.
	 */
	public String getResaveEachBuild() {
		return resaveEachBuildString;
	}

	public void setResaveEachBuild(String resaveEachBuild) {
		this.resaveEachBuildString = resaveEachBuild;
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
