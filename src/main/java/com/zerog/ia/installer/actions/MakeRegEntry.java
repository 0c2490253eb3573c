/*
 * Holds the settings of a registry entry action: a key, a value name and value text, an int data
 * type, a user label, an int of uninstall options, and two flags about the registry view. Each
 * setter stores its argument as given and never touches another field.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the make reg entry action of a project, as the designer edits and saves it.
 */
public class MakeRegEntry extends Action {

	public static final String ACTION_TITLE = "Make Reg Entry";
	public static final String DEFAULT_LABEL = "Label";

	/**
	 * dataType and uninstallOptions both start at 0 and take any int; no constants in this class
	 * name their values.
	 */
	private int dataType;
	private String key = "";
	/**
	 * Both flags start false and are set separately, so target64BitReg keeps its value whatever
	 * overrideInstallerRegView holds.
	 */
	private boolean overrideInstallerRegView;
	private boolean target64BitReg;
	private int uninstallOptions;
	/**
	 * Starts empty, not as DEFAULT_LABEL; no field in this class is assigned that constant.
	 */
	private String userLabel = "";
	private String value = "";
	private String valueName = "";

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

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

	public boolean getTarget64BitReg() {
		return target64BitReg;
	}

	public void setTarget64BitReg(boolean target64BitReg) {
		this.target64BitReg = target64BitReg;
	}

	public int getUninstallOptions() {
		return uninstallOptions;
	}

	public void setUninstallOptions(int uninstallOptions) {
		this.uninstallOptions = uninstallOptions;
	}

	public String getUserLabel() {
		return userLabel;
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

}
