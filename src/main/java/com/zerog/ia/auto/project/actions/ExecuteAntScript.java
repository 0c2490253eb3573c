package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.DependencyProperty;
import com.zerog.ia.auto.project.priv.RuntimeConversionHelper;
import com.zerog.util.IAResourceBundle;

import java.io.File;
import java.util.Vector;

/**
 * Run a named Ant script resource
 *
 */

public final class ExecuteAntScript extends Action implements GeneralAction {

    /**
     * The script is held as a directory path plus a file name, so its full path is always rebuilt
     * from the two.
     */
    private String resourceName;
    private boolean useBuildProperties;
    private String buildPropertiesName;
    private String buildPropertiesPath;
    private String specifiedTarget;
    private String resourcePath;
    private String existingScript;
    /**
     * By default the script is an installed file, not one that already exists on the target
     * system.
     */
    private AntScriptFileType scriptFileType = AntScriptFileType.INSTALLED_FILE;
    /**
     * This starts with a populated dependency list rather than null, so callers can iterate it
     * before anything is set.
     */
    private Vector<DependencyProperty> dependencies = RuntimeConversionHelper.initializeAntDependencies();
    private boolean substituteIAVariables = true;
    private boolean useDefaultTarget = true;
    private boolean showPleaseWaitPanel = true;
    private boolean showIndeterminateDialog;
    /**
     * The default label is looked up in the resource bundle when each instance is created, so it
     * follows the designer's locale.
     */
    private String dialogLabel = IAResourceBundle.getValue("Designer.Action.AntRunner.executingANTscript");

    /**
     * Get the rootname of the build script.
     * @return the file name of the build script
     */
    protected String getResourceName() {
        return resourceName;
    }

    /**
     * Set the rootname of the build script.
     * @param s the file name of the build script
     */
    protected void setResourceName(String s) {
        resourceName = s;
    }

    /**
     * Get whether the build properties specified by using a specified resource name, 
     * or an installed link file.
     * 
     * @return <code>true</code> if a build properties file is specified. 
     *      <code>false</code> otherwise. 
     */
    public boolean getUseBuildProperties() {
        return useBuildProperties;
    }

    /**
     * Set whether a build properties file should be used for the Ant script run. 
     * 
     * @param use <code>true</code> if a build properties file is to be specified; 
     *      <code>false</code> otherwise. 
     */
    public void setUseBuildProperties(boolean use) {
        useBuildProperties = use;
    }

    /**
     * Get the name of the build properties specified.
     * 
     * @return the name of the build properties resource
     */
    protected String getBuildPropertiesName() {
        return buildPropertiesName;
    }

    /**
     * Set the name of the build properties to be used in a <code>build.xml</code> run
     * 
     * @param s the name of a build properties file
     */
    protected void setBuildPropertiesName(String s) {
        buildPropertiesName = s;
    }

    /**
     * Get the path to the build properties file specified.
     * 
     * @return the path of the build properties
     */
    protected String getBuildPropertiesPath() {
        return buildPropertiesPath;
    }

    /**
     * Set the path for the build properties file
     * 
     * @param s a path
     */
    protected void setBuildPropertiesPath(String s) {
        buildPropertiesPath = s;
    }

    /**
     * Get the target specified.
     * 
     * @return the specified target
     */
    public String getSpecifiedTarget() {
        return specifiedTarget;
    }

    /**
     * Set the target to be used in a <code>build.xml</code> run.
     * 
     * @param target the target to be used
     */
    public void setSpecifiedTarget(String target) {
        specifiedTarget = target;
    }

    /**
     * This is the path where the build script was installed.
     * @return The path of the buildscript
     */
    protected String getResourcePath() {
        return resourcePath;
    }

    /**
     * Set the path for the build script
     * @param s The path of the buildscript
     */
    protected void setResourcePath(String s) {
        resourcePath = s;
    }

    /**
     * @return Returns the existingScript. NULL if none.
     */
    public String getExistingScript() {
        return existingScript;
    }

    /**
     * @param path
     *            The existingScript to set.
     */
    public void setExistingScript(String path) {
        this.existingScript = path;
    }

    /**
     * @return Returns the fileType.
     */
    public AntScriptFileType getScriptFileType() {
        return scriptFileType;
    }

    /**
     * @param type
     *            The fileType to set.
     */
    public void setScriptFileType(AntScriptFileType type) {
        this.scriptFileType = type;
    }

    /**
     * @return the dependencies
     */
    public Vector<DependencyProperty> getDependencies() {
        return dependencies;
    }

    /**
     * @param dependencies the dependencies to set
     */
    public void setDependencies(Vector<DependencyProperty> dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * @return the substituteIAVariables
     */
    public boolean getSubstituteIAVariables() {
        return substituteIAVariables;
    }

    /**
     * @param substitute the substituteIAVariables to set
     */
    public void setSubstituteIAVariables(boolean substitute) {
        this.substituteIAVariables = substitute;
    }

    /**
     * @return the useDefaultTarget
     */
    public boolean getUseDefaultTarget() {
        return useDefaultTarget;
    }

    /**
     * @param useDefault the useDefaultTarget to set
     */
    public void setUseDefaultTarget(boolean useDefault) {
        this.useDefaultTarget = useDefault;
    }

    public void setShowPleaseWaitPanel(boolean show) {
        this.showPleaseWaitPanel = show;
    }

    public boolean getShowPleaseWaitPanel() {
        return showPleaseWaitPanel;
    }

    public boolean getShowIndeterminateDialog() {
        return showIndeterminateDialog;
    }

    public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
        this.showIndeterminateDialog = showIndeterminateDialog;
    }

    public String getDialogLabel() {
        return dialogLabel;
    }

    public void setDialogLabel(String label) {
        this.dialogLabel = label;
    }

    /**
     * Set the path of the build script; a directory is stored as the path with an empty name.
     * @param path The path of the buildscript
     */
    public void setBundleScript(String path)
    {
        // A path ending in a separator is not treated as a directory; only a path that exists as a
        // directory on disk takes the first branch.
        File f = new File(path);
        if (f.isDirectory())
        {
            // For a directory, the name is empty and the whole path is kept, so that
            // getBundleScript rebuilds the same directory.
            setResourceName("");
            setResourcePath(path);
        }
        else
        {
            setResourceName(f.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setResourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * @return returns the absolute path of the build script.
     */
    public String getBundleScript() {
        // If the stored path is null, File resolves the name alone, against the working directory.
        if (getResourceName() == null) {
            return null;
        }
        File f = new File(getResourcePath(), getResourceName());
        // The result is absolute even when a relative path was set, so a round trip through the
        // setter and getter need not return the same string.
        return f.getAbsolutePath();
    }

    /**
     * Set the the path of a build properties document
     * 
     * @param path
     */
    public void setBuildProperties(String path) {
        // This splits the path the same way as setBundleScript, into a directory and a name for
        // the properties file.
        File f = new File(path);
        if (f.isDirectory()) {
            setBuildPropertiesName("");
            setBuildPropertiesPath(path);
        } else {
            setBuildPropertiesName(f.getName());
            setBuildPropertiesPath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * Get the absolute path of the build properties document.
     * 
     * @return the path of a build properties document
     */
    public String getBuildProperties() {
        // The absolute path is resolved against the current working directory whenever it was
        // stored as a relative path.
        if (getBuildPropertiesName() == null) {
            return null;
        }
        File f = new File(getBuildPropertiesPath(), getBuildPropertiesName());
        return f.getAbsolutePath();
    }
}
