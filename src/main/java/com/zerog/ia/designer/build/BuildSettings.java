/*
 * Stores the project's build settings as plain bean properties: eleven strings, six booleans and
 * one int. Each is read and written through its own getter and setter, with no checks and no link
 * between properties. Only restoreDefaultBuildOutputLocation does more than store a passed value,
 * and it just resets one string.
 */
package com.zerog.ia.designer.build;

/**
 * The project's build settings: where the build puts its output, the launcher settings built into every installer (Java heap, valid VMs, output redirects, console launcher, execution level, Mac authentication, service support), and when the project was last saved and built.
 */
public class BuildSettings {

	/**
	 * Every string field starts as an empty string, not null, so its getter returns a non-null
	 * value until a setter is handed null.
	 */
	private String buildOutputLocation = "";
	/**
	 * Heap sizes are kept as text: nothing here parses them or checks that the minimum is not
	 * above the maximum.
	 */
	private String maxHeapSize = "";
	private String minHeapSize = "";
	private String optionalInstallerArguments = "";
	private String installerRemoteDebugger = "";
	private String stderrRedirect = "";
	private String stdoutRedirect = "";
	/**
	 * The VM list is one string; this class neither splits nor validates it.
	 */
	private String validVMList = "";
	private String macOSXPlatformVMVersion = "";
	/**
	 * Save and build dates are stored as text and are never parsed or compared here.
	 */
	private String projectSaveDate = "";
	private String projectBuildDate = "";
	/**
	 * Boolean fields start false and the int starts at 0; their getters use the get prefix rather
	 * than is.
	 */
	private boolean useWindowsConsoleLauncher;
	private boolean requiresServiceSupport;
	private boolean wantAuthenticationMacOSX;
	/**
	 * Independent of wantAuthenticationMacOSX: setting this does not turn the authentication flag
	 * on, and clearing that flag does not clear this one.
	 */
	private boolean wantAuthenticationMacOSXShowGUI;
	private boolean autoCleanComponentsOnBuild;
	private boolean autoPopulateLabelsOnSave;
	/**
	 * Stored as given; no range check is made on the level.
	 */
	private int windowsVistaExecLevel;

	/** Clears the chosen output location, so the default (beside the project file) is used. */
	public void restoreDefaultBuildOutputLocation() {
		// Puts back the same value the field starts with, so it has the same effect as calling
		// setBuildOutputLocation with an empty string.
		buildOutputLocation = "";
	}

	public String getBuildOutputLocation() {
		return buildOutputLocation;
	}

	/**
	 * Stores the value as given, null included; restoreDefaultBuildOutputLocation is the way back
	 * to the initial value.
	 */
	public void setBuildOutputLocation(String buildOutputLocation) {
		this.buildOutputLocation = buildOutputLocation;
	}

	public String getMaxHeapSize() {
		return maxHeapSize;
	}

	public void setMaxHeapSize(String maxHeapSize) {
		this.maxHeapSize = maxHeapSize;
	}

	public String getMinHeapSize() {
		return minHeapSize;
	}

	public void setMinHeapSize(String minHeapSize) {
		this.minHeapSize = minHeapSize;
	}

	public String getOptionalInstallerArguments() {
		return optionalInstallerArguments;
	}

	public void setOptionalInstallerArguments(String optionalInstallerArguments) {
		this.optionalInstallerArguments = optionalInstallerArguments;
	}

	public String getInstallerRemoteDebugger() {
		return installerRemoteDebugger;
	}

	public void setInstallerRemoteDebugger(String installerRemoteDebugger) {
		this.installerRemoteDebugger = installerRemoteDebugger;
	}

	public String getStderrRedirect() {
		return stderrRedirect;
	}

	public void setStderrRedirect(String stderrRedirect) {
		this.stderrRedirect = stderrRedirect;
	}

	public String getStdoutRedirect() {
		return stdoutRedirect;
	}

	public void setStdoutRedirect(String stdoutRedirect) {
		this.stdoutRedirect = stdoutRedirect;
	}

	public String getValidVMList() {
		return validVMList;
	}

	public void setValidVMList(String validVMList) {
		this.validVMList = validVMList;
	}

	public String getMacOSXPlatformVMVersion() {
		return macOSXPlatformVMVersion;
	}

	public void setMacOSXPlatformVMVersion(String macOSXPlatformVMVersion) {
		this.macOSXPlatformVMVersion = macOSXPlatformVMVersion;
	}

	public String getProjectSaveDate() {
		return projectSaveDate;
	}

	public void setProjectSaveDate(String projectSaveDate) {
		this.projectSaveDate = projectSaveDate;
	}

	public String getProjectBuildDate() {
		return projectBuildDate;
	}

	public void setProjectBuildDate(String projectBuildDate) {
		this.projectBuildDate = projectBuildDate;
	}

	public boolean getUseWindowsConsoleLauncher() {
		return useWindowsConsoleLauncher;
	}

	public void setUseWindowsConsoleLauncher(boolean useWindowsConsoleLauncher) {
		this.useWindowsConsoleLauncher = useWindowsConsoleLauncher;
	}

	public boolean getRequiresServiceSupport() {
		return requiresServiceSupport;
	}

	public void setRequiresServiceSupport(boolean requiresServiceSupport) {
		this.requiresServiceSupport = requiresServiceSupport;
	}

	public boolean getWantAuthenticationMacOSX() {
		return wantAuthenticationMacOSX;
	}

	public void setWantAuthenticationMacOSX(boolean wantAuthenticationMacOSX) {
		this.wantAuthenticationMacOSX = wantAuthenticationMacOSX;
	}

	public boolean getWantAuthenticationMacOSXShowGUI() {
		return wantAuthenticationMacOSXShowGUI;
	}

	public void setWantAuthenticationMacOSXShowGUI(boolean wantAuthenticationMacOSXShowGUI) {
		this.wantAuthenticationMacOSXShowGUI = wantAuthenticationMacOSXShowGUI;
	}

	public boolean getAutoCleanComponentsOnBuild() {
		return autoCleanComponentsOnBuild;
	}

	public void setAutoCleanComponentsOnBuild(boolean autoCleanComponentsOnBuild) {
		this.autoCleanComponentsOnBuild = autoCleanComponentsOnBuild;
	}

	public boolean getAutoPopulateLabelsOnSave() {
		return autoPopulateLabelsOnSave;
	}

	public void setAutoPopulateLabelsOnSave(boolean autoPopulateLabelsOnSave) {
		this.autoPopulateLabelsOnSave = autoPopulateLabelsOnSave;
	}

	public int getWindowsVistaExecLevel() {
		return windowsVistaExecLevel;
	}

	public void setWindowsVistaExecLevel(int windowsVistaExecLevel) {
		this.windowsVistaExecLevel = windowsVistaExecLevel;
	}

}
