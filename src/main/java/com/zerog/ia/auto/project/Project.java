package com.zerog.ia.auto.project;

import com.zerog.ia.auto.project.actions.Action;

import java.util.Vector;

/**
 * The root of a project: the actions run before the installation, the installation's own actions
 * (files, shortcuts, ...), the actions run after it, and the project's settings. Save it with
 * {@code file.ProjAutoIAPGeneratorImpl}, load it with {@code file.ProjAutoIAPReaderImpl}.
 */
public class Project extends ProjectObject {

	/**
	 * The getters return these lists themselves, so callers add actions to them directly and in
	 * order.
	 */
	private Vector<Action> preInstallActions = new Vector<Action>();
	private Vector<Action> installActions = new Vector<Action>();
	private Vector<Action> postInstallActions = new Vector<Action>();
	/**
	 * The settings objects are made with the project and have no setters, so they are never
	 * replaced, only changed.
	 */
	private InstallerUI installerUI = new InstallerUI();
	private JavaSettings javaSettings = new JavaSettings();
	private WindowsPlatform windowsPlatform = new WindowsPlatform();
	private UnixPlatform unixPlatform = new UnixPlatform();
	private MacOSPlatform macOSPlatform = new MacOSPlatform();

	public Project() {
	}

	public Vector<Action> getPreInstallActions() {
		return preInstallActions;
	}

	/**
	 * Only the pre- and post-install lists can be swapped, and only from a subclass or this
	 * package.
	 */
	protected void setPreInstallActions(Vector<Action> actions) {
		preInstallActions = actions;
	}

	public Vector<Action> getInstallActions() {
		return installActions;
	}

	public Vector<Action> getPostInstallActions() {
		return postInstallActions;
	}

	protected void setPostInstallActions(Vector<Action> actions) {
		postInstallActions = actions;
	}

	public InstallerUI getInstallerUI() {
		return installerUI;
	}

	public JavaSettings getJavaSettings() {
		return javaSettings;
	}

	public WindowsPlatform getWindowsPlatform() {
		return windowsPlatform;
	}

	public UnixPlatform getUnixPlatform() {
		return unixPlatform;
	}

	public MacOSPlatform getMacOSPlatform() {
		return macOSPlatform;
	}
}
