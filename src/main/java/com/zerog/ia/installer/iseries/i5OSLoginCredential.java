/*
 * Keeps the settings of a login step for an i5 OS system: system and user names, prompt, title and
 * extra text, two connection settings, and how typed characters are echoed. Each field has a plain
 * getter and setter, and no value is checked.
 */
package com.zerog.ia.installer.iseries;


/**
 * Project model: the i5 os login credential settings of a project, as the designer edits and saves it.
 */
public class i5OSLoginCredential extends com.zerog.ia.installer.actions.InstallPanelAction {

	public static final String ACTION_TYPE = "i5 OS Login Credential";

	private String additionalText = "";
	private String connectInit = "";
	/**
	 * connectInit and connectMax are strings, empty by default, and are not parsed as numbers
	 * here.
	 */
	private String connectMax = "";
	/**
	 * The echo character defaults to '*' and useEchoCharacter defaults to false. Each setter
	 * changes only its own field.
	 */
	private char echoCharacter = '*';
	private String prompt = "";
	private String stepTitle = "";
	private String system = "";
	private boolean useEchoCharacter;
	private String user = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public String getConnectInit() {
		return connectInit;
	}

	public void setConnectInit(String connectInit) {
		this.connectInit = connectInit;
	}

	public String getConnectMax() {
		return connectMax;
	}

	public void setConnectMax(String connectMax) {
		this.connectMax = connectMax;
	}

	public char getEchoCharacter() {
		return echoCharacter;
	}

	public void setEchoCharacter(char echoCharacter) {
		this.echoCharacter = echoCharacter;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public boolean getUseEchoCharacter() {
		return useEchoCharacter;
	}

	public void setUseEchoCharacter(boolean useEchoCharacter) {
		this.useEchoCharacter = useEchoCharacter;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
