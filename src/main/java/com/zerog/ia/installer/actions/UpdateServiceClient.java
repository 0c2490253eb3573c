/*
 * Holds an update service client file action's settings as bean properties, plus three helper
 * actions (two InstallFile and one MakeExecutable) that their getters make on first read. The
 * feature the client is installed with is worked out on each read from the set value, the client's
 * install parents and the installer's default feature. Other getters return their field as stored.
 */
package com.zerog.ia.installer.actions;

import java.util.Vector;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;

/**
 * Project model: the update service client action of a project, as the designer edits and saves it.
 */
public class UpdateServiceClient extends FileAction {

	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String DEFAULT_LANGUAGE = "en";
	/**
	 * Two parallel rows: row 0 holds display names and row 1 the matching codes at the same index,
	 * so index 2 pairs German with de; a new language goes into both rows at the same position.
	 * DEFAULT_LANGUAGE is the code at index 0.
	 */
	public static final String[][] LOCALE_TABLE = { { "English", "French", "German", "Japanese", "Spanish" }, { "en", "fr", "de", "ja", "es" } };

	private String customIsusLib = "";
	private String customIsusUrl = "";
	/**
	 * Spelled customLangage, so its bean property is customLangage while its flag is
	 * useCustomLanguage.
	 */
	private String customLangage = "";
	private String customVersion = "";
	private InstallFile installFNCWrapper;
	private InstallFile installUsJar;
	private boolean isAddLauncher;
	private String libraryDirectory = "";
	private MakeExecutable makeExecutableAction;
	private InstallPiece resourceComponent;
	private String scheduleInterval = "";
	/** The shortcuts made to start the update client. */
	private Vector shortcutV = new Vector();
	private boolean useCustomIsusUrl;
	private boolean useCustomIsuslib;
	private boolean useCustomLanguage;
	private boolean useCustomVersion;
	private int execLevel;
	/**
	 * Unlike the other strings it starts null, so getLauncherName can return null on a new action.
	 */
	private String launcherName;

	public String getCustomIsusLib() {
		return customIsusLib;
	}

	public void setCustomIsusLib(String customIsusLib) {
		this.customIsusLib = customIsusLib;
	}

	public String getCustomIsusUrl() {
		return customIsusUrl;
	}

	public void setCustomIsusUrl(String customIsusUrl) {
		this.customIsusUrl = customIsusUrl;
	}

	public String getCustomLangage() {
		return customLangage;
	}

	public void setCustomLangage(String customLangage) {
		this.customLangage = customLangage;
	}

	public String getCustomVersion() {
		return customVersion;
	}

	public void setCustomVersion(String customVersion) {
		this.customVersion = customVersion;
	}

	/** The action that installs the update client's starter, made with the client. */
	public InstallFile getInstallFNCWrapper() {
		// Made lazily, so this getter never returns null: setting null only makes the next read
		// build a fresh InstallFile, and reads return the same object until it is replaced.
		if (installFNCWrapper == null) {
			installFNCWrapper = new InstallFile();
		}
		return installFNCWrapper;
	}

	public void setInstallFNCWrapper(InstallFile installFNCWrapper) {
		this.installFNCWrapper = installFNCWrapper;
	}

	/** The action that installs the update client's library (us.jar), made with the client. */
	public InstallFile getInstallUsJar() {
		if (installUsJar == null) {
			installUsJar = new InstallFile();
		}
		return installUsJar;
	}

	public void setInstallUsJar(InstallFile installUsJar) {
		this.installUsJar = installUsJar;
	}

	public boolean getIsAddLauncher() {
		return isAddLauncher;
	}

	public void setIsAddLauncher(boolean isAddLauncher) {
		this.isAddLauncher = isAddLauncher;
	}

	public String getLibraryDirectory() {
		return libraryDirectory;
	}

	public void setLibraryDirectory(String libraryDirectory) {
		this.libraryDirectory = libraryDirectory;
	}

	/** The launcher that starts the update client, made with the client. */
	public MakeExecutable getMakeExecutableAction() {
		// Same lazy creation as the install-file getters: the first read makes the MakeExecutable
		// and later reads return that one.
		if (makeExecutableAction == null) {
			makeExecutableAction = new MakeExecutable();
		}
		return makeExecutableAction;
	}

	public void setMakeExecutableAction(MakeExecutable makeExecutableAction) {
		this.makeExecutableAction = makeExecutableAction;
	}

	/**
	 * The feature the client's files (and its launcher's shortcuts) are installed with: the one set,
	 * else the first feature the client is in, else the project's default one.
	 */
	public InstallPiece getResourceComponent() {
		// Worked order: a feature set here wins; else, with the client inside features A and B,
		// the first install parent A is used; with no parents, the installer's default feature, or
		// null when no installer is attached. Nothing is cached.
		if (resourceComponent != null) {
			return resourceComponent;
		}
		if (!getInstallParentsVector().isEmpty()) {
			return (InstallPiece) getInstallParentsVector().elementAt(0);
		}
		return getInstaller() == null ? null : getInstaller().getDefaultInstallComponent();
	}

	public void setResourceComponent(InstallPiece resourceComponent) {
		this.resourceComponent = resourceComponent;
	}

	public String getScheduleInterval() {
		return scheduleInterval;
	}

	public void setScheduleInterval(String scheduleInterval) {
		this.scheduleInterval = scheduleInterval;
	}

	/**
	 * Returns the live vector, so a caller's changes change this action's list; after
	 * setShortcutV(null) it returns null.
	 */
	public Vector getShortcutV() {
		return shortcutV;
	}

	public void setShortcutV(Vector shortcutV) {
		this.shortcutV = shortcutV;
	}

	public boolean getUseCustomIsusUrl() {
		return useCustomIsusUrl;
	}

	public void setUseCustomIsusUrl(boolean useCustomIsusUrl) {
		this.useCustomIsusUrl = useCustomIsusUrl;
	}

	public boolean getUseCustomIsuslib() {
		return useCustomIsuslib;
	}

	public void setUseCustomIsuslib(boolean useCustomIsuslib) {
		this.useCustomIsuslib = useCustomIsuslib;
	}

	public boolean getUseCustomLanguage() {
		return useCustomLanguage;
	}

	public void setUseCustomLanguage(boolean useCustomLanguage) {
		this.useCustomLanguage = useCustomLanguage;
	}

	public boolean getUseCustomVersion() {
		return useCustomVersion;
	}

	public void setUseCustomVersion(boolean useCustomVersion) {
		this.useCustomVersion = useCustomVersion;
	}

	public int getExecLevel() {
		return execLevel;
	}

	public void setExecLevel(int execLevel) {
		this.execLevel = execLevel;
	}

	/** A text of the update client's screens. */
	public static String getResourceString(String key) {
		// A static lookup by key in the shared resource bundle; it does not use this action's
		// language settings.
		return com.zerog.util.IAResourceBundle.getValue(key);
	}

	public String getLauncherName() {
		return launcherName;
	}

	public void setLauncherName(String launcherName) {
		this.launcherName = launcherName;
	}

}
