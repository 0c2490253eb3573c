/*
 * Adds one entry path field with plain accessors to everything PerformXSLTransform stores;
 * construction only runs the parent constructor.
 */
package com.zerog.ia.auto.project.actions;

public final class PerformXSLTransformInArchive extends PerformXSLTransform {
	
	private String entryPath;

	public PerformXSLTransformInArchive() {
		super();
	}

	/**
	 * @param entryPath
	 */
	public void setEntryPath(String entryPath) {
		this.entryPath = entryPath;
	}
	
	/**
	 * @return String
	 */
	public String getEntryPath() {
		return entryPath;
	}

}
