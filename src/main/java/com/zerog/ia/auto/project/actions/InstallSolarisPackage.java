/*
 * Adds a package name and the paths of a response file and an admin file to the native package
 * action; all three start as null and are only stored.
 */
package com.zerog.ia.auto.project.actions;

public final class InstallSolarisPackage extends InstallNativePackage
{
	private String packageName;
	private String responseFile;
	private String adminFile;

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public String getPackageName()
	{
		return this.packageName;
	}

	public void setResponseFile(String filePath)
	{
		this.responseFile = filePath;
	}

	public String getResponseFile()
	{
		return this.responseFile;
	}

	public void setAdminFile(String filePath)
	{
		this.adminFile = filePath;
	}

	public String getAdminFile()
	{
		return this.adminFile;
	}
}
