/*
 * Describes deploying an application archive: an application name, the archive and an optional
 * deployment plan, plus a flag to undeploy on uninstall. The archive and the plan each have a
 * split name/path pair, an existing-file string and a FileType. setSourceFile and
 * setDeploymentPlanFile split a path into name and directory, and the matching getters join the
 * two parts back into an absolute path. Both FileType fields start at INSTALLED.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileType;

import java.io.File;

public final class DeployAppArchive extends Action implements JEEHostable
{
	private String applicationName;
	private String sourcePath;
	private String sourceName;
	/**
	 * Kept apart from sourceName and sourcePath; setSourceFile does not touch it.
	 */
	private String existingFile;
	private FileType fileType = FileType.INSTALLED;
	private boolean undeployOnUninstall;
	private String deploymentPlanExistingFile;
	private String planName;
	private String planPath;
	private FileType deploymentPlanFileType = FileType.INSTALLED;

	public DeployAppArchive()
	{
	}

	public String getApplicationName()
	{
		return this.applicationName;
	}

	public void setApplicationName(String name)
	{
		this.applicationName = name;
	}

	protected String getSourcePath()
	{
		return this.sourcePath;
	}

	protected void setSourcePath(String sourcePath)
	{
		this.sourcePath = sourcePath;
	}

	protected String getSourceName()
	{
		return this.sourceName;
	}

	protected void setSourceName(String name)
	{
		this.sourceName = name;
	}

	public String getExistingFile()
	{
		return this.existingFile;
	}

	public void setExistingFile(String existingPath)
	{
		this.existingFile = existingPath;
	}

	public FileType getFileType()
	{
		return this.fileType;
	}

	public void setFileType(FileType fileType)
	{
		this.fileType = fileType;
	}

	public boolean getUndeployOnUninstall()
	{
		return this.undeployOnUninstall;
	}

	public void setUndeployOnUninstall(boolean undeployOnUninstall)
	{
		this.undeployOnUninstall = undeployOnUninstall;
	}

	public String getDeploymentPlanExistingFile()
	{
		return this.deploymentPlanExistingFile;
	}

	public void setDeploymentPlanExistingFile(String deploymentPlanExistingFile)
	{
		this.deploymentPlanExistingFile = deploymentPlanExistingFile;
	}

	protected String getPlanName()
	{
		return this.planName;
	}

	protected void setPlanName(String planName)
	{
		this.planName = planName;
	}

	protected String getPlanPath()
	{
		return this.planPath;
	}

	protected void setPlanPath(String planPath)
	{
		this.planPath = planPath;
	}

	public FileType getDeploymentPlanFileType()
	{
		return this.deploymentPlanFileType;
	}

	public void setDeploymentPlanFileType(FileType planFileType)
	{
		this.deploymentPlanFileType = planFileType;
	}

	public void setSourceFile(String path)
	{
		File file = new File(path);
		if (file.isDirectory())
		{
			this.setSourceName("");
			this.setSourcePath(path);
		}
		else
		{
			this.setSourceName(file.getName());
			// A bare name has no parent, so no path is stored and the name resolves against the working
			// directory.
			this.setSourcePath(file.getParent() == null ? null : file.getParent() + File.separator);
		}
	}

	/**
	 * Rebuilds the path and makes it absolute, or returns null if the name was never set.
	 */
	public String getSourceFile()
	{
		if (this.getSourceName() == null)
		{
			return null;
		}
		File file = new File(this.getSourcePath(), this.getSourceName());
		return file.getAbsolutePath();
	}

	public void setDeploymentPlanFile(String path)
	{
		File file = new File(path);
		// Same split as setSourceFile, applied to the plan fields. isDirectory queries the disk at
		// call time, so a plan path that does not exist yet is split as a file.
		if (file.isDirectory())
		{
			this.setPlanName("");
			this.setPlanPath(path);
		}
		else
		{
			this.setPlanName(file.getName());
			// Example on Unix: "/srv/plan.xml" gives the plan name "plan.xml" and the plan path
			// "/srv/". A bare "plan.xml" has no parent, so the plan path stays null.
			this.setPlanPath(file.getParent() == null ? null : file.getParent() + File.separator);
		}
	}

	public String getDeploymentPlanFile()
	{
		// Only the name is checked. Once a name is set, a null plan path makes the File
		// constructor resolve the name alone, so a relative name resolves against the working
		// directory.
		if (this.getPlanName() == null)
		{
			return null;
		}
		File file = new File(this.getPlanPath(), this.getPlanName());
		return file.getAbsolutePath();
	}
}
