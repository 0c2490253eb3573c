/*
 * Holds one archive-deploy action's settings as JavaBean properties on top of Action: a source and
 * a plan, each with a name, a path and an int type, two existing paths, a display name and an
 * undeploy flag. Setters store values as given with no checks; strings start empty, ints at 0 and
 * the flag false.
 */
package com.zerog.ia.installer.jee;

import com.zerog.ia.installer.Action;

/**
 * Project model: the deploy jee archive action settings of a project, as the designer edits and saves it.
 */
public class DeployJEEArchiveAction extends Action {

	public static final String ACTION_NAME = "Deploy JEE Archive Action";
	/**
	 * A placeholder label, not a path; no field here is set to it, since the path fields start as
	 * empty strings.
	 */
	public static final String EMPTY_PATH_TEXT = "(no path)";

	private String displayName = "";
	private String existingPath = "";
	private String existingPlanPath = "";
	private String planName = "";
	private String planPath = "";
	/**
	 * planType and sourceType are bare ints with no range check, so any value set is returned
	 * unchanged.
	 */
	private int planType;
	private String sourceName = "";
	private String sourcePath = "";
	private int sourceType;
	private boolean undeployOnUninstall;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getExistingPath() {
		return existingPath;
	}

	public void setExistingPath(String existingPath) {
		this.existingPath = existingPath;
	}

	public String getExistingPlanPath() {
		return existingPlanPath;
	}

	public void setExistingPlanPath(String existingPlanPath) {
		this.existingPlanPath = existingPlanPath;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getPlanPath() {
		return planPath;
	}

	public void setPlanPath(String planPath) {
		this.planPath = planPath;
	}

	public int getPlanType() {
		return planType;
	}

	public void setPlanType(int planType) {
		this.planType = planType;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Uses the get prefix, which JavaBeans introspection also accepts as the read method of a
	 * boolean property.
	 */
	public boolean getUndeployOnUninstall() {
		return undeployOnUninstall;
	}

	public void setUndeployOnUninstall(boolean undeployOnUninstall) {
		this.undeployOnUninstall = undeployOnUninstall;
	}

}
