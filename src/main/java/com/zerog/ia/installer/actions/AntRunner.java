/*
 * Stores the Ant Runner action's settings as independent bean properties: build script and
 * properties file locations, the target, the property list, dependencies and the waiting feedback.
 * Each getter returns its field and each setter replaces it with no checks, so the properties may
 * be set in any order. String fields start empty and the booleans start false except
 * showPleaseWaitPanel. buildScriptFileType starts at 0, and dependencies starts null.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the ant runner action of a project, as the designer edits and saves it.
 */
public class AntRunner extends Action {

	/**
	 * Public text constants; none of them is read inside this class.
	 */
	public static final String ACTION_TITLE = "Ant Runner";
	public static final String NO_PROPERTIES_SPECIFIED = "No properties specified";
	public static final String NO_SCRIPT_SPECIFIED = "No script specified";

	private String buildPropertiesName = "";
	private String buildPropertiesPath = "";
	/**
	 * Kept as a raw int; this class attaches no meaning to its values and accepts any int.
	 */
	private int buildScriptFileType;
	private String existingBuildScriptPath = "";
	private String indeterminateDialogText = "";
	/** The properties handed to the Ant script, a name=value line each. */
	private String propertyList = "";
	private String resourceName = "";
	private String resourcePath = "";
	private boolean showIndeterminateDialog;
	/**
	 * The only boolean here that starts true, so a new AntRunner shows the please-wait panel until
	 * setShowPleaseWaitPanel(false) is called.
	 */
	private boolean showPleaseWaitPanel = true;
	private String specifiedTarget = "";
	private boolean substituteIAVariables;
	private boolean useBuildProperties;
	private boolean useDefaultTarget;
	/**
	 * Unlike CustomAction's list, this one is not created up front, so getDependencies returns
	 * null until setDependencies is called.
	 */
	private Vector dependencies;

	public String getBuildPropertiesName() {
		return buildPropertiesName;
	}

	public void setBuildPropertiesName(String buildPropertiesName) {
		this.buildPropertiesName = buildPropertiesName;
	}

	public String getBuildPropertiesPath() {
		return buildPropertiesPath;
	}

	public void setBuildPropertiesPath(String buildPropertiesPath) {
		this.buildPropertiesPath = buildPropertiesPath;
	}

	public int getBuildScriptFileType() {
		return buildScriptFileType;
	}

	public void setBuildScriptFileType(int buildScriptFileType) {
		this.buildScriptFileType = buildScriptFileType;
	}

	public String getExistingBuildScriptPath() {
		return existingBuildScriptPath;
	}

	public void setExistingBuildScriptPath(String existingBuildScriptPath) {
		this.existingBuildScriptPath = existingBuildScriptPath;
	}

	public String getIndeterminateDialogText() {
		return indeterminateDialogText;
	}

	public void setIndeterminateDialogText(String indeterminateDialogText) {
		this.indeterminateDialogText = indeterminateDialogText;
	}

	public String getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(String propertyList) {
		this.propertyList = propertyList;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public String getSpecifiedTarget() {
		return specifiedTarget;
	}

	public void setSpecifiedTarget(String specifiedTarget) {
		this.specifiedTarget = specifiedTarget;
	}

	public boolean getSubstituteIAVariables() {
		return substituteIAVariables;
	}

	public void setSubstituteIAVariables(boolean substituteIAVariables) {
		this.substituteIAVariables = substituteIAVariables;
	}

	public boolean getUseBuildProperties() {
		return useBuildProperties;
	}

	public void setUseBuildProperties(boolean useBuildProperties) {
		this.useBuildProperties = useBuildProperties;
	}

	public boolean getUseDefaultTarget() {
		return useDefaultTarget;
	}

	public void setUseDefaultTarget(boolean useDefaultTarget) {
		this.useDefaultTarget = useDefaultTarget;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

	/**
	 * Returns the stored Vector itself, so a caller that adds to it changes this action's
	 * dependency list.
	 */
	public Vector getDependencies() {
		return dependencies;
	}

	/**
	 * Keeps the caller's Vector by reference and accepts null.
	 */
	public void setDependencies(Vector dependencies) {
		this.dependencies = dependencies;
	}

}
