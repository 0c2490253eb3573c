package com.zerog.ia.installer;

import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.MaintModeAction;
import com.zerog.ia.installer.installpanels.MaintModePanel;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.AlertDialog;
import unnamed.ConsoleStreams;
import unnamed.InstallerModeController;
import unnamed.InstallerUIModes;
import unnamed.ProjectIO;
import unnamed.ZeroGMaintenanceState;
import unnamed.ZeroGOptionPanel;
import unnamed.ZeroGPermissionManager;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGStreams;
import unnamed.ZeroGUninstallFileEntry;
import unnamed.ZeroGUninstallLog;

/**
 * The life of an installer run: it loads the project a build put in InstallerData, sets the
 * installer's variables, shows the maintenance panel when the product is already installed (or
 * else starts the install), installs the project's files from Files.zip to their folders, and at
 * the end records the uninstall log and writes the install log.
 */
public class LifeCycleManager {

	/** Whether this machine can show the graphical installer. */
	public static final boolean GRAPHICS_AVAILABLE = !GraphicsEnvironment.isHeadless();
	/** The life-cycle directory (for runs that use one), else null. */
	public static String lifeCycleDir = null;
	/**
	 * True from the start of installFiles until finish.
	 */
	public static boolean installInProgress = false;

	private static boolean mergeModule = false;
	private static boolean subInstaller = false;
	private static File installerData;
	/**
	 * Set only by installFiles; finish writes the uninstall log only when it is true, so runs that
	 * never reach the install step leave the registry as it was.
	 */
	private static boolean installRan = false;

	public static boolean isMergeModule() {
		return mergeModule;
	}

	public static boolean isSubInstaller() {
		return subInstaller;
	}

	/** The folder of the install registry (the uninstall log) of the installation. */
	public static File getUninstallerDataFolder() {
		// The folder follows whatever $USER_INSTALL_DIR$ holds at call time, so it moves when the
		// install folder changes; setVariables must have run first.
		return new File(VariableFacade.getInstance().substitute("$USER_INSTALL_DIR$"), ZeroGUninstallLog.FOLDER);
	}

	/**
	 * Runs the installer of the project in the InstallerData folder with the command line; answers
	 * the exit value. The project is loaded first: the command line's defaults depend on the
	 * actions it has (InstallerModeController).
	 */
	public static int run(File installerDataFolder, String[] args) throws InterruptedException {
		installerData = installerDataFolder;
		Installer installer = ProjectIO.loadProject(null, new File(installerDataFolder, "installer.iap_xml"), false, true);
		InstallerModeController.processCommandLineOptions(args);
		if (installer == null) {
			ConsoleStreams.console.println(IAResourceBundle.getValue("Installer.LifeCycleManager.noProject") + " " + installerDataFolder);
			return -1;
		}
		// Before the rules and the maintenance check: both read variables, and the check finds the
		// registry through $USER_INSTALL_DIR$.
		setVariables(installer, installerDataFolder);
		// fileActionsOf and the install panels need a chosen set; the default one stands in until
		// the user picks.
		if (installer.getChosenInstallSet() == null) {
			installer.setChosenInstallSet(installer.getDefaultInstallSet());
		}
		IAStatusLog.setInstaller(installer);
		// The project's default UI mode applies only when the command line named none.
		InstallerModeController.setUIModeIfUnspecified(InstallerUIModes.MODE_NAMES[InstallerModeController.getDefaultUIMode()]);
		if (!installer.evalInstallRules(null)) {
			return rulesFailed(installer);
		}
		AAMgr manager = AAMgr.getInstance();
		manager.setInstaller(installer);
		// The maintenance panel replaces the install only when the project enables it and the
		// registry under the install folder says the product is installed.
		if (installer.getMaintModeConfigs().isMaintModeSupportEnabled() && ZeroGUninstallLog.isInstalled(getUninstallerDataFolder())) {
			MaintModeAction action = new MaintModeAction();
			action.setInstaller(installer);
			MaintModePanel panel = new MaintModePanel(action);
			// 0 means no maintenance option on the command line; 1 to 4 are add, remove, repair
			// and uninstall, the order of chooseFromCommandLine's enabled array.
			short option = InstallerModeController.getMaintenanceOption();
			boolean graphical = InstallerModeController.isGraphicalMode();
			// The panel is started when the user still has to choose, and in every non-graphical
			// run.
			if (option == 0 || !graphical) {
				manager.startWithPanel(panel);
			}
			boolean chosen = true;
			if (option != 0) {
				chosen = chooseFromCommandLine(installer, panel, option);
			} else if (InstallerModeController.isTextMode()) {
				chooseInConsole(panel);
			}
			// Called for every non-graphical run and whenever the command-line option was refused.
			if (!graphical || !chosen) {
				manager.advance();
			}
		} else {
			// Pre-install actions, post-install actions and hosts must all be handed over before
			// startActions.
			manager.setPreActions(installer.getPreInstallActions());
			manager.setPostActions(installer.getPostInstallActions());
			manager.setInstallHosts(installer.getInstallHosts());
			IAStatusLog.getInstance().setPreInstallWasStarted(true);
			manager.startActions();
		}
		// Blocks until the actions end; the exit value comes from the status log, so errors any
		// step recorded count.
		manager.waitUntilDone();
		return IAStatusLog.getInstance().getExitValue();
	}

	/** The installer's own variables, then those of the properties file and -D options. */
	private static void setVariables(Installer installer, File data) {
		VariableManager v = VariableManager.getInstance();
		v.setInstallerVariable("PRODUCT_NAME", installer.getInstallerInfoData().getProductName());
		v.setInstallerVariable("INSTALLER_TITLE", installer.getInstallerInfoData().getInstallerTitle());
		// The JVM's working directory.
		v.setInstallerVariable("INSTALLER_LAUNCH_DIR", System.getProperty("user.dir"));
		// Absolute first: a relative "InstallerData" has no parent of its own.
		v.setInstallerVariable("EXTRACTOR_DIR", data.getAbsoluteFile().getParent());
		v.setInstallerVariable("USER_HOME", System.getProperty("user.home"));
		v.setInstallerVariable("DESKTOP", new File(System.getProperty("user.home"), "Desktop").getPath());
		v.setInstallerVariable("TEMP_DIR", System.getProperty("java.io.tmpdir"));
		v.setInstallerVariable("INSTALLER_TEMP_DIR", System.getProperty("java.io.tmpdir"));
		v.setInstallerVariable("JAVA_HOME", System.getProperty("java.home"));
		// Both roots are only File.separator, "\" on Windows and "/" elsewhere.
		v.setInstallerVariable("INSTALL_DRIVE_ROOT", File.separator);
		v.setInstallerVariable("SYSTEM_DRIVE_ROOT", File.separator);
		InstallDirMF installDir = (InstallDirMF) MagicFolder.get(155);
		// Windows, Mac OS X, else the Solaris entry for every other platform.
		MagicFolder base = ZeroGPlatform.isWindows ? installDir.getWin32MagicFolder() : ZeroGPlatform.isMacOSX ? installDir.getMacXMagicFolder() : installDir.getSolarisMagicFolder();
		String path = ZeroGPlatform.isWindows ? installDir.getWin32MagicFolderPath() : ZeroGPlatform.isMacOSX ? installDir.getMacXMagicFolderPath() : installDir.getSolarisMagicFolderPath();
		String baseDir = base == null || base.getPath() == null ? System.getProperty("user.home") : base.getPath();
		// Example: base "/opt", empty path, product "Foo" gives "/opt/Foo"; with no base folder it
		// is "<home>/Foo".
		v.setInstallerVariable("USER_INSTALL_DIR", new File(baseDir, path != null && path.length() > 0 ? path : installer.getInstallerInfoData().getProductName()).getPath());
		// Set last, so a -D option or properties file value overrides any variable above,
		// USER_INSTALL_DIR included.
		Properties given = InstallerModeController.getProperties();
		for (Enumeration e = given.propertyNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			v.setVariable(name, given.getProperty(name));
		}
	}

	/** The maintenance panel in console mode: its options as a numbered list, the user's choice read from the console. */
	private static void chooseInConsole(MaintModePanel panel) {
		// The panel is built first; its option panels are then found among its components.
		panel.initialize();
		panel.refreshButtons(null);
		Vector options = new Vector();
		collectOptions(panel.getContentPanel(), options);
		ConsoleStreams.console.println(panel.getTitleProxy());
		ConsoleStreams.console.println();
		// Defaults to the first option; a pre-selected one replaces it, the last selected winning.
		int chosen = 0;
		for (int i = 0; i < options.size(); i++) {
			ZeroGOptionPanel option = (ZeroGOptionPanel) options.elementAt(i);
			if (option.getRadioButton().isSelected()) {
				chosen = i;
			}
			// Options are shown 1-based, the selected one marked: "  ->1- <title>: <description>".
			ConsoleStreams.console.println((option.getRadioButton().isSelected() ? "  ->" : "    ") + (i + 1) + "- " + option.getTitleLabel().getText() + ": " + option.getDescription());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Out-of-range or non-numeric input asks again; a blank line or end of input keeps the
		// current choice; a read error stops with it. Without options there is no prompt.
		while (!options.isEmpty()) {
			ConsoleStreams.console.print(IAResourceBundle.getValue("Installer.LifeCycleManager.chooseOption") + " (" + (chosen + 1) + "): ");
			ConsoleStreams.console.flush();
			try {
				String line = in.readLine();
				// Example: current choice 2, blank line gives n = 2.
				int n = line == null || line.trim().length() == 0 ? chosen + 1 : Integer.parseInt(line.trim());
				if (n >= 1 && n <= options.size()) {
					chosen = n - 1;
					break;
				}
			} catch (IOException e) {
				break;
			} catch (NumberFormatException e) {
			}
		}
		// Selecting the radio button is how the choice reaches the panel.
		if (!options.isEmpty()) {
			((ZeroGOptionPanel) options.elementAt(chosen)).getRadioButton().setSelected(true);
		}
	}

	/**
	 * The maintenance option of the command line, taken on the panel without showing it: -add and
	 * -remove first choose the installed features with, or without, the features they name. False
	 * (the reason in the log) when the project does not offer the option or names no such feature.
	 */
	private static boolean chooseFromCommandLine(Installer installer, MaintModePanel panel, short option) {
		MaintModeConfiguration c = installer.getMaintModeConfigs();
		// option must be 1 to 4; it indexes this array at option - 1.
		boolean[] enabled = { c.isAddFeaturesEnabled(), c.isRemoveFeaturesEnabled(), c.isRepairInstallsEnabled(), c.isUninstProductEnabled() };
		String problem = enabled[option - 1] ? null : IAResourceBundle.getValue("Installer.LifeCycleManager.optionNotEnabled");
		Vector named = new Vector();
		Vector names = InstallerModeController.getMaintenanceFeatures();
		Vector features = installer.getBundleListFlattened();
		// Stops at the first name that matches no feature.
		for (int i = 0; i < names.size() && problem == null; i++) {
			InstallBundle feature = featureNamed(features, (String) names.elementAt(i));
			if (feature == null) {
				problem = IAResourceBundle.getValue("Installer.LifeCycleManager.noFeature") + " " + names.elementAt(i);
			}
			named.addElement(feature);
		}
		if (problem != null) {
			ConsoleStreams.console.println(problem);
			IAStatus status = new IAStatus(panel.getAction(), "", "");
			status.addError(IAStatus.NONFATAL_ERROR, problem, null);
			IAStatusLog.getInstance().addStatus(status);
			return false;
		}
		// Only add (1) and remove (2) change the chosen set: add keeps installed features plus the
		// named ones, remove keeps installed features minus them, in the project's feature order.
		// Example: installed {A, B}, named {B}: add gives {A, B}, remove gives {A}.
		if (option <= 2) {
			InstallSet set = new InstallSet();
			Vector installed = unnamed.ZeroGFeatureSupport.getInstalledFeatures(installer);
			for (int i = 0; i < features.size(); i++) {
				Object feature = features.elementAt(i);
				if (option == 1 ? installed.contains(feature) || named.contains(feature) : installed.contains(feature) && !named.contains(feature)) {
					set.addInstallChild((InstallPiece) feature);
				}
			}
			installer.setChosenInstallSet(set);
		}
		panel.initialize();
		Vector options = new Vector();
		collectOptions(panel.getContentPanel(), options);
		// The panel lists only enabled options, so the index counts the enabled ones before this
		// one. Example: add disabled, remove and repair enabled, option 3 (repair) gives index 1.
		int index = 0;
		for (int i = 0; i < option - 1; i++) {
			index += enabled[i] ? 1 : 0;
		}
		((ZeroGOptionPanel) options.elementAt(index)).getRadioButton().setSelected(true);
		return true;
	}

	/** The feature with the name or short name, in any case; null when there is none. */
	private static InstallBundle featureNamed(Vector features, String name) {
		for (int i = 0; i < features.size(); i++) {
			InstallBundle feature = (InstallBundle) features.elementAt(i);
			// The first feature in list order that matches wins.
			if (name.equalsIgnoreCase(feature.getBundleName()) || name.equalsIgnoreCase(feature.getShortName())) {
				return feature;
			}
		}
		return null;
	}

	/**
	 * Depth first in component order; an option panel's own children are not searched.
	 */
	private static void collectOptions(Container c, Vector options) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof ZeroGOptionPanel) {
				options.addElement(children[i]);
			} else if (children[i] instanceof Container) {
				collectOptions((Container) children[i], options);
			}
		}
	}

	/** The file actions of the chosen install set's features (all components' without an install set), in install order; but pieces whose rules fail. */
	static Vector fileActionsOf(Installer installer, boolean chosen) {
		// Falls back to the default set when none was chosen.
		InstallSet set = installer.getChosenInstallSet() != null ? installer.getChosenInstallSet() : installer.getDefaultInstallSet();
		Vector components = new Vector();
		// With chosen false, or no set at all, every component of the project counts;
		// uninstallFiles compares the two lists.
		if (set != null && chosen) {
			Vector features = set.getAllInstallChildren();
			for (int i = 0; i < features.size(); i++) {
				// A feature whose rules fail gives no components; a component in several features
				// is taken once, where it first appears.
				Vector children = ((InstallPiece) features.elementAt(i)).evalInstallRules(null) ? ((InstallPiece) features.elementAt(i)).getInstallChildrenVector() : new Vector();
				for (int j = 0; j < children.size(); j++) {
					if (children.elementAt(j) instanceof InstallComponent && !components.contains(children.elementAt(j))) {
						components.addElement(children.elementAt(j));
					}
				}
			}
		} else {
			components.addAll(installer.getInstallComponentsVector());
		}
		Vector actions = new Vector();
		for (int i = 0; i < components.size(); i++) {
			Vector children = ((InstallPiece) components.elementAt(i)).evalInstallRules(null) ? ((InstallPiece) components.elementAt(i)).getInstallChildrenVector() : new Vector();
			for (int j = 0; j < children.size(); j++) {
				// An action must pass its own rules and those of the folders it is in; duplicates
				// are dropped.
				if (children.elementAt(j) instanceof Action && !actions.contains(children.elementAt(j)) && ((Action) children.elementAt(j)).evalInstallRulesInFolders(null)) {
					actions.addElement(children.elementAt(j));
				}
			}
		}
		return actions;
	}

	/** Where a file action puts its file: its folder's place, the folders it is in, its own path and name; null when the folder has no place here. */
	static String destinationOf(FileAction action) {
		String folder = action.getDestinationFolder() == null ? null : action.getDestinationFolder().getPath();
		if (folder == null) {
			return null;
		}
		String relative = join(action.getDestinationPath(), action.getDestinationName());
		// Nested actions (a file inside an installed folder) put each parent's path and name in
		// front. Example: folder "/opt/Foo", parent name "lib", action name "a.jar" gives
		// "/opt/Foo/lib/a.jar". Variables are substituted in the relative part only.
		for (InstallPiece p = action.getVisualParent(); p instanceof FileAction; p = p.getVisualParent()) {
			FileAction parent = (FileAction) p;
			relative = join(join(parent.getDestinationPath(), parent.getDestinationName()), relative);
		}
		return new File(folder, VariableFacade.getInstance().substitute(relative)).getPath();
	}

	private static String join(String a, String b) {
		// Empty or null sides are dropped; two empty sides give "".
		if (a == null || a.length() == 0) {
			return b == null ? "" : b;
		}
		return b == null || b.length() == 0 ? a : a + File.separator + b;
	}

	/** The install step: each file action of the chosen features puts its file (from Files.zip) or folder in place. */
	static void installFiles(Installer installer) {
		IAStatusLog log = IAStatusLog.getInstance();
		// Flags are set before Files.zip is opened, so finish writes the uninstall log even when
		// opening fails.
		log.setInstallWasStarted(true);
		installInProgress = true;
		installRan = true;
		ZipFile zip = null;
		try {
			// Null without a Files.zip: every file action then gets a "no source" error, while
			// folders are still made.
			zip = openFiles();
			Vector actions = fileActionsOf(installer, true);
			for (int i = 0; i < actions.size(); i++) {
				Action action = (Action) actions.elementAt(i);
				// Only file and folder actions run here; any other action gets a warning.
				if (!(action instanceof InstallFile || action instanceof InstallDirectory)) {
					IAStatus status = new IAStatus(action, "", "");
					status.addError(IAStatus.WARNING, IAResourceBundle.getValue("Installer.AAMgr.notPerformed"), null);
					log.addStatus(status);
					continue;
				}
				FileAction fileAction = (FileAction) action;
				String destination = destinationOf(fileAction);
				// One status per action, logged whatever the outcome.
				IAStatus status = new IAStatus(fileAction, fileAction.getDestinationName(), destination);
				if (destination == null) {
					status.addError(IAStatus.NONFATAL_ERROR, IAResourceBundle.getValue("Installer.LifeCycleManager.noFolder") + " " + fileAction.getDestinationFolder(), null);
				} else if (fileAction instanceof InstallDirectory) {
					new File(destination).mkdirs();
					ZeroGUninstallLog.getInstance().addEntry(new ZeroGUninstallFileEntry(fileAction.getInstallComponent(), destination, false, fileAction.getShouldUninstall(), false));
				} else {
					// Entries in the archive are named by the action's reference ID.
					ZipEntry entry = zip == null ? null : zip.getEntry(fileAction.getReferenceID());
					if (entry == null) {
						status.addError(IAStatus.NONFATAL_ERROR, IAResourceBundle.getValue("Installer.LifeCycleManager.noSource") + " " + fileAction.getSourceName(), null);
					} else {
						try {
							File target = new File(destination);
							target.getParentFile().mkdirs();
							InputStream in = zip.getInputStream(entry);
							ZeroGStreams.copy(in, new FileOutputStream(target), true, true);
							// Permissions are set only on Unix, when the action overrides them
							// with a non-empty value.
							if (fileAction.getOverrideUnixPermissions() && ZeroGPlatform.isUnix && fileAction.getUnixPermissions().length() > 0) {
								ZeroGPermissionManager.getInstance().setPermissions(destination, fileAction.getUnixPermissions());
							}
							// Registered for uninstall only after the copy succeeded.
							ZeroGUninstallLog.getInstance().addEntry(new ZeroGUninstallFileEntry(fileAction.getInstallComponent(), destination, true, fileAction.getShouldUninstall(), false));
							if (!InstallerModeController.isGraphicalMode()) {
								ConsoleStreams.console.println(IAResourceBundle.getValue("Installer.LifeCycleManager.installing") + " " + destination);
							}
						} catch (IOException e) {
							// A failed file is fatal in its own status; the loop goes on with the
							// next action.
							status.addError(IAStatus.FATAL_ERROR, e.getMessage(), null);
						}
					}
				}
				log.addStatus(status);
			}
			ZeroGPermissionManager.getInstance().applyPermissions();
		} catch (IOException e) {
			IAStatus status = new IAStatus(IAResourceBundle.getValue("Installer.LifeCycleManager.installFiles"), "", "Files.zip", installerData.getPath());
			status.addError(IAStatus.FATAL_ERROR, e.getMessage(), null);
			log.addStatus(status);
		} finally {
			try {
				if (zip != null) {
					zip.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/** The files to install: the CD-ROM media's resource parts when the installer was started from its disks, else Files.zip. */
	private static ZipFile openFiles() throws IOException {
		File joined = unnamed.MediaSpanUtil.joinDiskResources(installerData);
		if (joined != null) {
			// The joined archive is temporary: OPEN_DELETE lets ZipFile delete it between opening
			// and closing.
			return new ZipFile(joined, ZipFile.OPEN_READ | ZipFile.OPEN_DELETE);
		}
		File files = new File(installerData, "Files.zip");
		return files.isFile() ? new ZipFile(files) : null;
	}

	/**
	 * The uninstall step of the maintenance options: uninstall (mode 4) removes every file and
	 * folder the install registry lists, and the registry; remove features (mode 2) removes the
	 * files of the features that are no longer chosen, and takes them out of the registry.
	 */
	static void uninstallFiles(Installer installer, short mode) {
		IAStatusLog log = IAStatusLog.getInstance();
		Vector paths = new Vector();
		// A registry that can not be read leaves the list empty: nothing is deleted, but the
		// registry is still removed below.
		if (mode == 4) {
			try {
				paths = ZeroGUninstallLog.installedPaths(getUninstallerDataFolder());
			} catch (IOException e) {
			}
		} else {
			// Remove features: destinations of the project's file actions that are not in the
			// chosen set.
			Vector chosen = fileActionsOf(installer, true);
			Vector all = fileActionsOf(installer, false);
			for (int i = 0; i < all.size(); i++) {
				if (!chosen.contains(all.elementAt(i)) && all.elementAt(i) instanceof FileAction) {
					String d = destinationOf((FileAction) all.elementAt(i));
					if (d != null) {
						paths.addElement(d);
					}
				}
			}
		}
		// In reverse, so files go before the folders listed ahead of them; a folder that still
		// holds files is left in place without an error.
		for (int i = paths.size() - 1; i >= 0; i--) {
			File f = new File((String) paths.elementAt(i));
			IAStatus status = new IAStatus(IAResourceBundle.getValue("Installer.LifeCycleManager.uninstall"), "", f.getName(), f.getPath());
			if (f.exists() && !f.delete() && !f.isDirectory()) {
				status.addError(IAStatus.NONFATAL_ERROR, IAResourceBundle.getValue("Installer.LifeCycleManager.notRemoved"), null);
			}
			log.addStatus(status);
		}
		// The registry's files, then its folder, then that folder's parent, which goes only when
		// empty.
		if (mode == 4) {
			File data = getUninstallerDataFolder();
			File[] files = data.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
			data.delete();
			data.getParentFile().delete();
		} else {
			try {
				ZeroGUninstallLog.forget(getUninstallerDataFolder(), paths);
			} catch (IOException e) {
				ConsoleStreams.log.println(e.getMessage());
			}
		}
	}

	/** The end of a run: records what was installed in the uninstall log, writes the install log and the replay file. */
	static void finish(Installer installer) {
		installInProgress = false;
		IAStatusLog log = IAStatusLog.getInstance();
		// installer may be null; the logs below are still written.
		if (installRan && installer != null) {
			try {
				ZeroGUninstallLog.getInstance().write(getUninstallerDataFolder(), installer.getInstallerInfoData().getProductName());
			} catch (IOException e) {
				ConsoleStreams.log.println(e.getMessage());
			}
		}
		// The install log is written on every run, install or not.
		log.writeLog();
		try {
			ReplayVariableManager.getInstance().save();
		} catch (IOException e) {
			ConsoleStreams.log.println(e.getMessage());
		}
		if (!InstallerModeController.isGraphicalMode()) {
			ConsoleStreams.console.println();
			// Counts in the order successes, warnings, errors, fatal errors.
			ConsoleStreams.console.println(IAResourceBundle.getValue("Installer.LifeCycleManager.done") + " " + log.getNumberSuccesses() + " / " + log.getNumberWarnings() + " / " + log.getNumberErrors() + " / " + log.getNumberFatalErrors());
		}
	}

	/** The project's rules fail here: its message is shown (a dialog, or the console's text) and logged; nothing is installed. */
	private static int rulesFailed(Installer installer) {
		String message = VariableFacade.getInstance().substitute(installer.getRulesFailedMessage());
		// A blank or missing message falls back to the bundled text.
		message = message == null || message.trim().length() == 0 ? IAResourceBundle.getValue("Installer.LifeCycleManager.rulesFailed") : message;
		IAStatus status = new IAStatus(IAResourceBundle.getValue("Installer.LifeCycleManager.installerRules"), "", "", "");
		status.addError(IAStatus.FATAL_ERROR, message, null);
		IAStatusLog.getInstance().addStatus(status);
		// A dialog needs both graphical mode and a display; otherwise the message goes to the
		// console.
		if (InstallerModeController.isGraphicalMode() && GRAPHICS_AVAILABLE) {
			new AlertDialog(VariableFacade.getInstance().substitute(installer.getInstallerInfoData().getInstallerTitle()), message).setVisible(true);
		} else {
			ConsoleStreams.console.println(message);
		}
		// Written here because run returns before any actions start.
		IAStatusLog.getInstance().writeLog();
		return IAStatusLog.getInstance().getExitValue();
	}

	// ---- in the designer: the project that is open

	private static final LifeCycleManager instance = new LifeCycleManager();

	/**
	 * The designer's open project; separate from the static state a run uses.
	 */
	private Installer designerInstaller;

	public static LifeCycleManager getInstance() {
		return instance;
	}

	public void setInstaller(Installer installer) {
		designerInstaller = installer;
	}

	public Installer getInstaller() {
		return designerInstaller;
	}
}
