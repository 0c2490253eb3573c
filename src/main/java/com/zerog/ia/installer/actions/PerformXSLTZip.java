package com.zerog.ia.installer.actions;

/**
 * Project model: the perform xslt zip action of a project, as the designer edits and saves it.
 */
public class PerformXSLTZip extends PerformXSLT {

	/** Its customizer (APerformXSLTZip) extends APerformXSLT and casts to PerformXSLT. */
	public static final String DESCRIPTOR = "Perform XSLT Zip";

	/**
	 * Starts empty. All other settings come from PerformXSLT, and the customizer's cast relies on
	 * that.
	 */
	private String zipEntryPath = "";

	public String getZipEntryPath() {
		return zipEntryPath;
	}

	public void setZipEntryPath(String zipEntryPath) {
		this.zipEntryPath = zipEntryPath;
	}

}
