/*
 * Base for actions that install a native package file, kept as a resource name plus its directory
 * path, with flags for using an installed file, showing a dialog and uninstalling.
 * setInstalledFile splits a path into the two fields and getInstalledFile joins them back, so the
 * pair stays consistent when set through these methods.
 */
package com.zerog.ia.auto.project.actions;

import java.io.File;

public abstract class InstallNativePackage extends Action implements OSHostable {

	private String resourceName;
	private String resourcePath;
	private boolean useInstalledFile;
	private String existingFile;
	private boolean showIndeterminateDialog;
	private String dialogLabel;
	private boolean shouldUninstall = true;

	protected void setResourceName(String resourceName){
		this.resourceName = resourceName;
	}

	protected String getResourceName(){
		return this.resourceName;
	}

	protected void setResourcePath(String resourcePath){
		this.resourcePath = resourcePath;
	}

	protected String getResourcePath(){
		return this.resourcePath;
	}

	public boolean getUseInstalledFile(){
		return this.useInstalledFile;
	}

	public void setUseInstalledFile(boolean useInstalledFile){
		this.useInstalledFile = useInstalledFile;
	}

	public void setExistingFile(String filePath){
		this.existingFile = filePath;
	}

	public String getExistingFile(){
		return this.existingFile;
	}

	public boolean getShowIndeterminateDialog(){
		return this.showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog){
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public String getDialogLabel(){
		return this.dialogLabel;
	}

	public void setDialogLabel(String label){
		this.dialogLabel = label;
	}

	public boolean getShouldUninstall()
	{
		return this.shouldUninstall;
	}

	public void setShouldUninstall(boolean ShouldUninstall)
	{
		this.shouldUninstall = ShouldUninstall;
	}

	public void setInstalledFile(String path){
		File file = new File(path);
		// Only an existing directory takes this branch, storing an empty name and the path as
		// given.
		if(file.isDirectory()){
			setResourceName("");
			setResourcePath(path);
		} else {
			setResourceName(file.getName());
			// For "/opt/pkgs/a.rpm" this stores name "a.rpm" and path "/opt/pkgs/"; a bare name
			// has no parent, so the path becomes null.
			setResourcePath(file.getParent() == null ? null : file.getParent() + File.separator);
		}
	}

	public String getInstalledFile(){
		// A null name means nothing was set; the path is not checked.
		if (getResourceName() == null) {
			return null;
		}
		// With a null path, the name resolves against the working directory.
		File file = new File(getResourcePath(), getResourceName());
		return file.getAbsolutePath();
	}
}
