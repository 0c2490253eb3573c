/*
 * Holds the settings of one service install action: the service's name and short name, whether it
 * starts automatically and may show a GUI, and the executable behind it. That executable can be
 * named as another FileAction of the project or as a path string, alongside the
 * useInstalledExecutable flag. This class keeps all three and does not enforce which one is set.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the install nt service action of a project, as the designer edits and saves it.
 */
public class InstallNTService extends FileAction {

	/**
	 * The method is static, so it hides rather than overrides any canBeDisplayed further up. It
	 * returns true for this class only when called through InstallNTService.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	/**
	 * Only a fixed display string; serviceName itself starts empty, not as this text.
	 */
	public static final String NO_SERVICE_NAME = "(no service name)";
	public static final String VISUAL_NAME = "Install NT Service";

	private boolean allowGUI;
	private String serviceName = "";
	private String serviceShortName = "";
	private boolean startAutomatically;
	private String systemTargetFile = "";
	/**
	 * Holds a reference to another action, not a copy, and starts null. Changes made to that
	 * action show through here.
	 */
	private FileAction targetAction;
	private boolean useInstalledExecutable;

	public boolean getAllowGUI() {
		return allowGUI;
	}

	public void setAllowGUI(boolean allowGUI) {
		this.allowGUI = allowGUI;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceShortName() {
		return serviceShortName;
	}

	public void setServiceShortName(String serviceShortName) {
		this.serviceShortName = serviceShortName;
	}

	public boolean getStartAutomatically() {
		return startAutomatically;
	}

	public void setStartAutomatically(boolean startAutomatically) {
		this.startAutomatically = startAutomatically;
	}

	public String getSystemTargetFile() {
		return systemTargetFile;
	}

	public void setSystemTargetFile(String systemTargetFile) {
		this.systemTargetFile = systemTargetFile;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public boolean getUseInstalledExecutable() {
		return useInstalledExecutable;
	}

	public void setUseInstalledExecutable(boolean useInstalledExecutable) {
		this.useInstalledExecutable = useInstalledExecutable;
	}

}
