/*
 * Keeps an i5 OS command action's name, parameters and extra text as plain strings. Each starts
 * empty, and the setters store values unchanged.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os command settings of a project, as the designer edits and saves it.
 */
public class i5OSCommand extends OS400Action {

	/**
	 * String constants: the action's type label and the names of its three properties.
	 */
	public static final String ACTION_TYPE = "i5 OS Command";
	public static final String ADDITIONAL_TEXT = "additionalText";
	public static final String COMMAND_NAME = "commandName";
	public static final String COMMAND_PARM = "commandParm";

	private String additionalText = "";
	private String commandName = "";
	/**
	 * The parameters are one string, and nothing here splits or checks them.
	 */
	private String commandParm = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public String getCommandParm() {
		return commandParm;
	}

	public void setCommandParm(String commandParm) {
		this.commandParm = commandParm;
	}

}
