/*
 * Abstract action that stores a source file as a separate name and directory path, together with a
 * list of dependencies. setSourceFile splits a path into those two parts, and getSourceFile joins
 * them back into an absolute path.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.DependencyProperty;

import java.io.File;
import java.util.Vector;

public abstract class CustomCode extends Action
{
	private String resourceName;
	private String resourcePath;
	private Vector<DependencyProperty> dependencies;

	protected String getResourcePath()
	{
		return this.resourcePath;
	}

	protected String getResourceName()
	{
		return this.resourceName;
	}

	protected void setResourceName(String name)
	{
		this.resourceName = name;
	}

	protected void setResourcePath(String path)
	{
		this.resourcePath = path;
	}

	public void setDependencies(Vector<DependencyProperty> dependencies)
	{
		this.dependencies = dependencies;
	}

	public Vector<DependencyProperty> getDependencies()
	{
		return this.dependencies;
	}

	public void setSourceFile(String path)
	{
		File file = new File(path);
		// Checks the disk at call time: only a directory that exists is kept whole with an empty
		// name, and a path that does not exist is split as if it were a file.
		if (file.isDirectory())
		{
			this.setResourceName("");
			this.setResourcePath(path);
		}
		else
		{
			this.setResourceName(file.getName());
			// Example on Unix: "/opt/x/run.jar" stores the name "run.jar" and the path "/opt/x/".
			this.setResourcePath(file.getParent() == null ? null : file.getParent() + File.separator);
		}
	}

	public String getSourceFile()
	{
		if (this.getResourceName() == null)
		{
			return null;
		}
		File file = new File(this.getResourcePath(), this.getResourceName());
		return file.getAbsolutePath();
	}
}
