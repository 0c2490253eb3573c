/*
 * Holds the settings of one Get Reg Entry action: a key and a value name to look up, two variable
 * names, a user label and two boolean flags. Each property is a private field with a getter and
 * setter that store and return it as is, with no checks or side effects. The designer or a
 * serializer can therefore read and write them in any order.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the get reg entry action of a project, as the designer edits and saves it.
 */
public class GetRegEntry extends Action {

	public static final String DASHBOARD_ID = "Get Reg Entry";
	public static final String DEFAULT_LABEL = "Label";

	/**
	 * Strings start empty rather than null, so a new action returns an empty string until a setter
	 * runs. A setter given null stores null.
	 */
	private String key = "";
	/**
	 * Both flags start false on a new instance, and nothing here ties one to the other.
	 */
	private boolean overrideInstallerRegView;
	private boolean target64BitRegistry;
	private String userLabel = "";
	private String valueName = "";
	private String varNameForExist = "";
	private String varNameForValue = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean getOverrideInstallerRegView() {
		return overrideInstallerRegView;
	}

	public void setOverrideInstallerRegView(boolean overrideInstallerRegView) {
		this.overrideInstallerRegView = overrideInstallerRegView;
	}

	public boolean getTarget64BitRegistry() {
		return target64BitRegistry;
	}

	public void setTarget64BitRegistry(boolean target64BitRegistry) {
		this.target64BitRegistry = target64BitRegistry;
	}

	public String getUserLabel() {
		return userLabel;
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	public String getVarNameForExist() {
		return varNameForExist;
	}

	public void setVarNameForExist(String varNameForExist) {
		this.varNameForExist = varNameForExist;
	}

	public String getVarNameForValue() {
		return varNameForValue;
	}

	public void setVarNameForValue(String varNameForValue) {
		this.varNameForValue = varNameForValue;
	}

}
