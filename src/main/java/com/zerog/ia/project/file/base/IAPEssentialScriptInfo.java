package com.zerog.ia.project.file.base;

/**
 * The header data of a project file: who wrote it and with what. {@link IAPGenerator} writes each
 * value as an attribute of the file's root element (the product version by its text).
 */
public interface IAPEssentialScriptInfo {

	/**
	 * Each getter may return null; the generator then leaves that attribute out.
	 */
	public Object getProductVersion();

	public String getIAEditionComment();

	public String getEditionID();

	public String getScriptID();

	public String getBuildID();

	public String getAuthorizationID();
}
