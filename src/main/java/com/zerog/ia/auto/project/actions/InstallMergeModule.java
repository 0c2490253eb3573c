package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.MergeModuleAdvertisedVariable;

import java.io.File;
import java.util.Vector;

/**
 * Keeps the merge module location as a resource name and a resource path, in the same way as
 * InstallFromManifest.
 */
public class InstallMergeModule extends Action implements OSHostable
{
    private String resourcePath;
    private String resourceName;
    private Vector<MergeModuleAdvertisedVariable> advertisedVariables = new Vector<MergeModuleAdvertisedVariable>();
    private boolean locateMMAtInstallTime;
    private String installTimeMMPath;
    private long sourceSize;
    private boolean inheritsParentInstallDir;
    /**
     * The indeterminate dialog and both pre- and post-install runs are on by default.
     */
    private boolean showIndeterminateDialog = true;
    private boolean runPostInstall = true;
    private boolean runPreInstall = true;
    private long refreshTime;

    protected String getResourcePath()
    {
        return this.resourcePath;
    }

    protected void setResourcePath(String path)
    {
        this.resourcePath = path;
    }

    protected String getResourceName()
    {
        return this.resourceName;
    }

    protected void setResourceName(String name)
    {
        this.resourceName = name;
    }

    /**
     * Returns a Vector containing MergeModuleAdvertisedVariable objects.
     */
    public Vector<MergeModuleAdvertisedVariable> getAdvertisedVariables()
    {
        // Returns the live vector; callers that change it change this action.
        return this.advertisedVariables;
    }

    /**
     * Sets a Vector of MergeModuleAdvertisedVariable objects.
     */
    protected void setAdvertisedVariables(Vector<MergeModuleAdvertisedVariable> variables)
    {
        this.advertisedVariables = variables;
    }

    /**
     * Gets the value of property locateMMAtInstallTime.
     */
    public boolean getLocateMMAtInstallTime()
    {
        return this.locateMMAtInstallTime;
    }

    /**
     * Sets the value of property locateMMAtInstallTime.
     */
    public void setLocateMMAtInstallTime(boolean installTime)
    {
        this.locateMMAtInstallTime = installTime;
    }

    /**
     * Gets the value of property installTimeMMPath.
     */
    public String getInstallTimeMMPath()
    {
        return this.installTimeMMPath;
    }

    /**
     * Sets the value of property installTimeMMPath.
     */
    public void setInstallTimeMMPath(String path)
    {
        this.installTimeMMPath = path;
    }

    /**
     * Method to set the MergeModule size.
     */
    public void setSourceSize(long sourceSize)
    {
        this.sourceSize = sourceSize;
    }

    /**
     * Getter for the size property.
     */
    public long getSourceSize()
    {
        return this.sourceSize;
    }

    /**
     * Returns whether merge module inherits installation directory from parent.
     */
    public boolean getInheritsParentInstallDir()
    {
        return this.inheritsParentInstallDir;
    }

    /**
     * Sets whether merge module inherits installation directory from parent.
     */
    public void setInheritsParentInstallDir(boolean inherit)
    {
        this.inheritsParentInstallDir = inherit;
    }

    /**
     * Whether or not to show an indeterminate progress bar. Defaults to true.
     */
    public void setShowIndeterminateDialog(boolean showIndeterminateDialog)
    {
        this.showIndeterminateDialog = showIndeterminateDialog;
    }

    /**
     * Whether or not to show an indeterminate progress bar.
     */
    public boolean getShowIndeterminateDialog()
    {
        return this.showIndeterminateDialog;
    }

    public boolean getRunPostInstall()
    {
        return this.runPostInstall;
    }

    public void setRunPostInstall(boolean runPostInstall)
    {
        this.runPostInstall = runPostInstall;
    }

    public boolean getRunPreInstall()
    {
        return this.runPreInstall;
    }

    public void setRunPreInstall(boolean runPreInstall)
    {
        this.runPreInstall = runPreInstall;
    }

    protected long getRefreshTime()
    {
        return this.refreshTime;
    }

    protected void setRefreshTime(long refreshTime)
    {
        this.refreshTime = refreshTime;
    }

    /**
     * A directory is stored as the full path with an empty name; a file is split into its name and
     * its parent plus a separator.
     */
    public void setInstalledFile(String path)
    {
        File file = new File(path);
        if (file.isDirectory())
        {
            setResourceName("");
            setResourcePath(path);
        }
        else
        {
            setResourceName(file.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setResourcePath(file.getParent() == null ? null : file.getParent() + File.separator);
        }
    }

    /**
     * Resolves to an absolute path against the working directory; for example "/mm/" and "x.msm"
     * give "/mm/x.msm".
     */
    public String getInstalledFile()
    {
        if (getResourceName() == null)
        {
            return null;
        }
        File file = new File(getResourcePath(), getResourceName());
        return file.getAbsolutePath();
    }
}
