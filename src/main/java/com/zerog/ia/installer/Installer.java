/*
 * Holds one installer project as the root of the piece trees. The constructor builds default
 * settings and a machine node, newInstaller adds a starter install set, feature and component, and
 * addVisualChild routes each added piece into the list for its kind or, for actions, into a folder
 * node under the machine. Lookups such as getVisualDescendance, getChildrenOfType and
 * getAllUninstallActions walk those lists plus each piece's visual descendants, while removePiece,
 * the swap methods and the tag helpers edit them. A piece's setDirtyFlags reaches this class's
 * setDirtyFlags, which sets both the save and the build flag; those flags are transient, so Java
 * serialization leaves them out.
 */
package com.zerog.ia.installer;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.aixregistry.AIXEntry;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.ia.installer.iseries.RAIRSpec;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.ia.installer.util.InstallerInfoData;
import com.zerog.ia.installer.util.PanelHelp;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The project root: the installer being designed. It holds the install sets, features and components (the install tree), the install task's actions (below its OS host, by magic folder), the actions of the other phases, the project's settings and its build configurations, and knows whether it has changed since it was last saved and built.
 */
public class Installer extends InstallPiece {

	/**
	 * The file the project is saved in; newInstaller stores the File it is given without checking
	 * it.
	 */
	private File projectFile;
	private InstallerInfoData installerInfoData;
	private InstallFrameConfigurator installFrameConfigurator;
	private RuntimeUIMode runtimeUIMode;
	private InstanceDefinition instanceDefinition;
	private MaintModeConfiguration maintModeConfigs;
	private RPMSpec rPMSpec;
	private LodrunSpec lodrunSpec;
	private RAIRSpec rAIRSpec;
	private AIXEntry aIXEntry;
	private BuildSettings buildSettings;
	/**
	 * Build configurations of the project; newInstaller adds one named "Default Configuration",
	 * and the tag and name helpers below walk every entry, casting each one to BuildConfiguration.
	 */
	private Vector buildConfigurations = new Vector();
	private PanelHelp help;
	private MakeExecutable wizardME;
	/**
	 * newInstaller points this at the "Typical" set it creates; the setter stores any set it is
	 * given.
	 */
	private InstallSet defaultInstallSet;
	private InstallSet customInstallSet;
	private InstallSet chosenInstallSet;
	/**
	 * The four phase lists are not filled by addVisualChild; they are read by
	 * getVisualDescendance, getAllUninstallActions, isThisActionPresentInPrePostOrUninstallPhase
	 * and removePiece, and their setters replace them whole.
	 */
	private Vector preInstallActions = new Vector();
	private Vector postInstallActions = new Vector();
	private Vector preUninstallActions = new Vector();
	private Vector postUninstallActions = new Vector();
	/**
	 * Each uninstall category is a piece whose visual descendants getAllUninstallActions adds to
	 * the uninstall actions; the categories themselves are not added.
	 */
	private Vector uninstallCategories = new Vector();
	/**
	 * listFor sends every InstallHost here, and setOSHost also records the current machine node in
	 * this list.
	 */
	private Vector installHosts = new Vector();
	/**
	 * Filled by addVisualChild or addDIMReference; setDIMReferences adopts a whole new list.
	 */
	private Vector dIMReferences = new Vector();
	private Vector classpath = new Vector();
	/**
	 * Label texts; installLabelsOrder holds their indexes as strings, each read with
	 * Integer.parseInt after toString, and these give the order getOrderedInstallLabels shows them
	 * in.
	 */
	private Vector installLabels = new Vector();
	private Vector installLabelsOrder = new Vector();
	private Vector externalResourceBundles = new Vector();
	/**
	 * addProject lists a merge module both here and, through listFor, in importedSuiteObjects;
	 * removeVisualChild takes a Project out of both.
	 */
	private Vector suiteObjects = new Vector();
	private Vector importedSuiteObjects = new Vector();
	private Vector advertisedVariables = new Vector();
	private Vector replayVariablesExcluded = new Vector();
	private Vector windowsVmSearchPaths = new Vector();
	private Vector windowsVmSearchExePatterns = new Vector();
	private Vector unixVmSearchPaths = new Vector();
	private Vector unixVmSearchExePatterns = new Vector();
	private String inputLanguage = "";
	private String userSplashPath = "";
	private String userSplashName = "";
	private String panelImagePath = "";
	private String panelImageName = "";
	private String installProgressImagePath = "";
	private String installProgressImageName = "";
	private String splashScreenGUITitle = "";
	private String splashScreenGUIInstructions = "";
	private String splashScreenGUIConfirm = "";
	private String splashScreenConsoleTitle = "";
	private String splashScreenConsolePrompt = "";
	private String encryptionAlgorithm = "";
	private String jREDirectoryName = "";
	private String runtimeAccessType = "";
	private String macOSXPermissions = "";
	private String unixPermissions = "";
	private String validVmList = "";
	private int installProgressImageOption;
	private int installProgressLabelIndex;
	private int installProgressLabelOption = 3;
	private int splashWidth;
	private int splashHeight;
	private int fileModificationTimestampBehavior;
	/** The project's default for files that exist already: 1 overwrite without checking ... 6 ask the user (0 is "as the project says", which only a file's own setting can be). */
	private int defaultTargetCheckKind = 1;
	private int bundledJREInstall;
	private int jREInstallDirectory;
	private int vmListSearchBehavior;
	private int installLogFormat;
	private int preferredGUIMode;
	private int launcher64BitLaunchSetting;
	private long fileModificationTimestamp;
	private boolean supportsSwingUI;
	private boolean supportsConsoleUI;
	private boolean supportsSilentUI;
	private boolean supportsAWTUI;
	private boolean neverReboots;
	private boolean installLogEnabled;
	private boolean installLogUninstall;
	private boolean responseFileEnabled;
	private boolean notUpdateGlobalRegistry;
	private boolean onlyInstallBundledVMIfOneNotFoundInSystem;
	private boolean uninstallJRE;
	private boolean useInstallerHelp;
	private boolean useJCEEncryption;
	private boolean contextualHelp;
	private boolean htmlHelp;
	private boolean disableUnixPermissions;
	private boolean sortLocaleKeys;
	private boolean removeUnreferencedLocaleKeys;
	private boolean rollbackEnabledProject;
	private boolean enableWOW64Install;
	private boolean enableWOW64Services;
	private boolean enableWOW64Uninstall;

	/** The development state of this build of the designer (shown beside its version); null for a release. */
	public static String devStatus = null;

	public static final String defaultPanelImagePath = "";
	public static final String defaultPanelImageName = "";

	private static boolean keyLicensed = false;

	/**
	 * Takes the licence state of this designer at start-up; projects made by an unlicensed designer
	 * are evaluation projects.
	 */
	public static void getKeyInfo(boolean licensed) {
		keyLicensed = licensed;
	}

	/** The install sets, features and components of the project, in their order. */
	public Vector installSets = new Vector();
	/**
	 * Only top-level features live here; sub-features are visual children of their parent feature,
	 * so getBundleListFlattened and swapInstallBundlesVectorElements look below these.
	 */
	public Vector installBundles = new Vector();
	public Vector installComponents = new Vector();
	/**
	 * Filled through addVisualChild; setBillboards adopts a replacement list.
	 */
	public Vector billboards = new Vector();

	/**
	 * Made lazily by getPropertyChangeManager; it is transient, so Java serialization leaves it
	 * out and a deserialized project builds a new one on first use.
	 */
	private transient PropertyChangeManager propertyChangeManager;
	/**
	 * Transient like the fields around it, so after Java deserialization both flags read false
	 * until setDirtyFlags or a setter changes them.
	 */
	private transient boolean saveDirty;
	private transient boolean buildDirty;
	/**
	 * Typed Object: getExternalPropertySaver creates an ExternalPropertySaver when this is null,
	 * and the setter accepts any object.
	 */
	private transient Object externalPropertySaver;

	public Installer() {
		// Stores this in the inherited installer field, which InstallPiece.removeFromProject reads
		// directly rather than through the overridden getInstaller.
		setInstaller(this);
		installerInfoData = new InstallerInfoData();
		installFrameConfigurator = new InstallFrameConfigurator();
		runtimeUIMode = new RuntimeUIMode();
		instanceDefinition = new InstanceDefinition();
		maintModeConfigs = new MaintModeConfiguration();
		buildSettings = new BuildSettings();
		help = new PanelHelp();
		// Defaults set beyond the field initializers: input language "en", the Swing, console and
		// silent UIs supported, and install logging on.
		inputLanguage = "en";
		supportsSwingUI = true;
		supportsConsoleUI = true;
		supportsSilentUI = true;
		installLogEnabled = true;
		// Field initializers run before the constructor body whatever their place in the class, so
		// installHosts and visualChildren already exist here and oSHost is still null when
		// setOSHost first runs.
		shortcutDefaults();
	}

	private OSHost oSHost;

	/**
	 * Gives every new project a fresh OSHost as its machine node.
	 */
	private void shortcutDefaults() {
		setOSHost(new OSHost());
	}

	/** The machine the installer runs on: the install task's files and actions are below it. */
	public OSHost getOSHost() {
		return oSHost;
	}

	/**
	 * host must not be null: it is dereferenced after the old node has been removed, so a null
	 * throws NullPointerException with the old node already detached.
	 */
	public void setOSHost(OSHost host) {
		// Detaches the previous machine from both places it was recorded before the new one is
		// attached, so the old node stays in neither the visual tree nor the host list.
		if (oSHost != null) {
			removeVisualChild(oSHost);
			installHosts.removeElement(oSHost);
		}
		oSHost = host;
		// The host gets the project directly, so the folder nodes below it, which hold the install
		// actions, resolve the project by walking up to it.
		host.setInstaller(this);
		addVisualChild(host);
		if (!installHosts.contains(host)) {
			// Inserted at the front only when addVisualChild has not already listed it; if listFor
			// sends the host to installHosts, it stays at the end where addVisualChild appended
			// it.
			installHosts.insertElementAt(host, 0);
		}
	}

	/**
	 * A new project: the default template (one install set, "Typical", with one feature, "Application",
	 * holding one component), a build configuration, and the project file it is to be saved in.
	 */
	public static Installer newInstaller(File projectFile, String projectName) {
		Installer installer = new Installer();
		installer.setProjectFile(projectFile);
		// A null name leaves the product name and title as InstallerInfoData made them;
		// getVisualNameSelf shows "Project" whenever the product name is null or empty.
		if (projectName != null) {
			installer.getInstallerInfoData().setProductName(projectName);
			installer.getInstallerInfoData().setInstallerTitle(projectName);
		}
		InstallSet typical = new InstallSet();
		typical.setInstallSetName("Typical");
		typical.setShortName("Typical");
		// addVisualChild files the set under installSets through listFor and makes this project
		// its visual parent and installer; the default-set pointer is set separately on the next
		// step.
		installer.addVisualChild(typical);
		installer.setDefaultInstallSet(typical);
		InstallBundle application = new InstallBundle();
		application.setBundleName("Application");
		application.setShortName("Application");
		installer.addVisualChild(application);
		// Links the install tree both ways: application joins Typical's install children and
		// Typical joins application's install parents.
		typical.addInstallChild(application);
		// installComponents is still empty here, so this call creates, names and lists "Default
		// Component"; the result is a Typical, Application, Default Component chain in the install
		// tree.
		InstallComponent component = installer.getDefaultInstallComponent();
		application.addInstallChild(component);
		installer.buildConfigurations.addElement(BuildConfiguration.generateNewBuildConfiguration("Default Configuration"));
		// None of the adds above call setDirtyFlags, so both flags are set explicitly: a new
		// project counts as saved but not yet built.
		installer.saveDirty = false;
		installer.buildDirty = true;
		return installer;
	}

	public static String getVersionString() {
		return "1.0";
	}

	public static String getScriptBuildInfo() {
		// Example result: "designer 1.0".
		return "designer " + getVersionString();
	}

	public static String getDefaultUserSplashPath() {
		return "";
	}

	public static String getDefaultUserSplashName() {
		return "";
	}

	/**
	 * The root answers for itself, so the parent walk in InstallPiece.getInstaller stops here.
	 */
	public Installer getInstaller() {
		return this;
	}

	public String getVisualNameSelf() {
		// Example: a product name of null or "" shows as "Project"; any other name is shown as it
		// is.
		String name = installerInfoData.getProductName();
		return name == null || name.length() == 0 ? "Project" : name;
	}

	// ---- changes

	public PropertyChangeManager getPropertyChangeManager() {
		if (propertyChangeManager == null) {
			propertyChangeManager = new PropertyChangeManager(this);
		}
		return propertyChangeManager;
	}

	/** Marks the project changed since it was last saved and since it was last built. */
	public void setDirtyFlags() {
		// Every piece's InstallPiece.setDirtyFlags reaches here through getInstaller; in this
		// class the flags are cleared only through their setters or by newInstaller's reset of
		// saveDirty.
		saveDirty = true;
		buildDirty = true;
	}

	public boolean getSaveDirty() {
		return saveDirty;
	}

	public void setSaveDirty(boolean saveDirty) {
		this.saveDirty = saveDirty;
	}

	public boolean getBuildDirty() {
		return buildDirty;
	}

	public void setBuildDirty(boolean buildDirty) {
		this.buildDirty = buildDirty;
	}

	public Object getExternalPropertySaver() {
		if (externalPropertySaver == null) {
			externalPropertySaver = new com.zerog.ia.designer.util.ExternalPropertySaver();
		}
		return externalPropertySaver;
	}

	public void setExternalPropertySaver(Object externalPropertySaver) {
		this.externalPropertySaver = externalPropertySaver;
	}

	// ---- the pieces

	/** Adds the piece at the end of its list. */
	public void addVisualChild(InstallPiece child) {
		// -1 means append: the list branch below and InstallPiece.addVisualChild both turn an
		// index below zero into the list's size.
		addVisualChild(child, -1);
	}

	/** Install sets, features, components, billboards, DIM references and hosts go into their own lists. */
	public void addVisualChild(InstallPiece child, int index) {
		Vector list = listFor(child);
		// Three routes: a kind listFor knows goes into that list; any other Action, when a machine
		// node exists, goes under a folder node of the machine; anything else falls to the
		// inherited visualChildren. A FileAction is filed by its destination folder, any other
		// action by magic folder 155, the one getDefaultInstallFolder also returns.
		if (list == null && child instanceof Action && oSHost != null) {
			// an action of the install task: below this machine, in the node of its folder
			MagicFolder folder = child instanceof FileAction ? ((FileAction) child).getDestinationFolder() : MagicFolder.get(155);
			// The index argument is not used on this path, so the action is appended to the folder
			// node from getGhostDirectory. Its parent becomes that node, not this project, and
			// setInstaller is not called, so it finds the project through the node and the machine
			// that setOSHost bound.
			oSHost.getGhostDirectory(folder).addVisualChild(child);
			return;
		} else if (list == null) {
			super.addVisualChild(child, index);
			return;
		}
		// A piece moving here from another parent is taken out of that parent first, so it is not
		// left in two visual lists.
		if (child.getVisualParent() != null && child.getVisualParent() != this) {
			child.getVisualParent().removeVisualChild(child);
		}
		// Removing before inserting keeps one entry per piece and lets a re-add move it: with list
		// [A, B, C], re-adding A at index 7 removes A, clamps 7 to the new size 2, and gives [B,
		// C, A].
		list.removeElement(child);
		list.insertElementAt(child, index < 0 || index > list.size() ? list.size() : index);
		// Parent and installer are both set, so getInstaller answers from the field without
		// walking.
		child.setVisualParent(this);
		child.setInstaller(this);
	}

	/**
	 * Mirrors addVisualChild's routing; actions under folder nodes are removed through those
	 * nodes, since InstallPiece.detachFromTrees calls the piece's own visual parent.
	 */
	public void removeVisualChild(InstallPiece child) {
		Vector list = listFor(child);
		if (list == null) {
			super.removeVisualChild(child);
		} else if (list.removeElement(child) && child.getVisualParent() == this) {
			child.setVisualParent(null);
		}
		// A Project also leaves suiteObjects, undoing both halves of addProject.
		if (child instanceof Project) {
			suiteObjects.removeElement(child);
		}
	}

	/**
	 * Checks run in this order and the first match wins, so an object that is an instance of two
	 * of these types goes to the earlier list; null means the piece has no list of its own.
	 */
	private Vector listFor(InstallPiece child) {
		if (child instanceof InstallSet) {
			return installSets;
		} else if (child instanceof InstallBundle) {
			return installBundles;
		} else if (child instanceof InstallComponent) {
			return installComponents;
		} else if (child instanceof Billboard) {
			return billboards;
		} else if (child instanceof DIMReference) {
			return dIMReferences;
		} else if (child instanceof com.zerog.ia.installer.hosts.InstallHost) {
			return installHosts;
		} else if (child instanceof Project) {
			return importedSuiteObjects;
		}
		return null;
	}

	/** Imports a merge module: it is listed with the imported modules and among the suite's projects. */
	public void addProject(Project project) {
		// addVisualChild sends the Project to importedSuiteObjects through listFor; the contains
		// check keeps suiteObjects free of duplicates when a module is added again.
		addVisualChild(project);
		if (!suiteObjects.contains(project)) {
			suiteObjects.addElement(project);
		}
		setDirtyFlags();
	}

	/** Takes the folder nodes below this machine that hold nothing out of the install task. */
	public void removeEmptyGhostDirectories() {
		// Walks backward so a removal does not shift a node not yet visited: with two empty nodes
		// at 0 and 1, a forward loop would remove the first, then stop at size 1 without checking
		// the second. Starting at -1 skips the loop when there is no machine node.
		for (int i = oSHost == null ? -1 : oSHost.getNumberVisualChildren() - 1; i >= 0; i--) {
			InstallPiece folder = oSHost.getVisualChildAt(i);
			// Only GhostDirectory nodes with no visual children go; other children of the machine
			// stay even when empty.
			if (folder instanceof GhostDirectory && folder.getNumberVisualChildren() == 0) {
				oSHost.removeVisualChild(folder);
			}
		}
	}

	public void addDIMReference(DIMReference reference) {
		addVisualChild(reference);
	}

	/** The actions of the install task (the top ones of each folder node below this machine), in order. */
	public Vector getInstallActions() {
		// Reads two levels only, each child of the machine node and that child's direct children,
		// so an action nested inside another action is not listed separately; the order is folder
		// order, then order within each folder.
		Vector actions = new Vector();
		for (int i = 0; oSHost != null && i < oSHost.getNumberVisualChildren(); i++) {
			InstallPiece folder = oSHost.getVisualChildAt(i);
			for (int j = 0; j < folder.getNumberVisualChildren(); j++) {
				actions.addElement(folder.getVisualChildAt(j));
			}
		}
		return actions;
	}

	public Enumeration getInstallSets() {
		return installSets.elements();
	}

	public Vector getInstallSetsVector() {
		return installSets;
	}

	public void setInstallSetsVector(Vector installSets) {
		// The given vector itself becomes the list, not a copy, so later changes to it by the
		// caller show here; adopt then points each set at this project.
		this.installSets = installSets;
		adopt(installSets);
	}

	public Vector getInstallBundles() {
		return installBundles;
	}

	public void setInstallBundles(Vector installBundles) {
		this.installBundles = installBundles;
		adopt(installBundles);
	}

	public Enumeration getInstallComponents() {
		return installComponents.elements();
	}

	public Vector getInstallComponentsVector() {
		return installComponents;
	}

	public void setInstallComponentsVector(Vector installComponents) {
		this.installComponents = installComponents;
		adopt(installComponents);
	}

	/**
	 * Sets parent and installer without the detach step addVisualChild performs, so a piece still
	 * listed under another parent stays listed there as well.
	 */
	private void adopt(Vector pieces) {
		for (int i = 0; i < pieces.size(); i++) {
			InstallPiece piece = (InstallPiece) pieces.elementAt(i);
			piece.setVisualParent(this);
			piece.setInstaller(this);
		}
	}

	public Vector getBillboards() {
		return billboards;
	}

	public void setBillboards(Vector billboards) {
		this.billboards = billboards;
		adopt(billboards);
	}

	public int countAllInstallSets() {
		return installSets.size();
	}

	/** The features and all their sub-features, depth first. */
	public Vector getBundleListFlattened() {
		// Example: features F1 (with sub-feature S1, which has S2) and F2 give [F1, S1, S2, F2],
		// since getAllVisualChildren is depth first. Descendants that are not InstallBundle are
		// skipped but still searched, so a feature below a non-feature child is included.
		Vector all = new Vector();
		for (int i = 0; i < installBundles.size(); i++) {
			InstallPiece bundle = (InstallPiece) installBundles.elementAt(i);
			all.addElement(bundle);
			Vector below = bundle.getAllVisualChildren();
			for (int j = 0; j < below.size(); j++) {
				if (below.elementAt(j) instanceof InstallBundle) {
					all.addElement(below.elementAt(j));
				}
			}
		}
		return all;
	}

	public int countAllBundles() {
		// Counts sub-features too, unlike installBundles.size().
		return getBundleListFlattened().size();
	}

	/** The components that install something. */
	public Vector getActuallyInstallableComponents() {
		Vector result = new Vector();
		for (int i = 0; i < installComponents.size(); i++) {
			InstallComponent component = (InstallComponent) installComponents.elementAt(i);
			// New components start with this flag true, so they count until it is cleared.
			if (component.getHasSomethingToInstall()) {
				result.addElement(component);
			}
		}
		return result;
	}

	/** The component new files go into when nothing else is chosen: the first one, made if there is none. */
	public InstallComponent getDefaultInstallComponent() {
		// Not a plain getter: on an empty list it creates "Default Component" and lists it through
		// addVisualChild without setting the dirty flags. Otherwise it returns element 0, whatever
		// component is first, default-named or not.
		if (installComponents.isEmpty()) {
			InstallComponent component = new InstallComponent();
			component.setComponentName("Default Component");
			component.setShortName("Default_Component");
			addVisualChild(component);
		}
		return (InstallComponent) installComponents.elementAt(0);
	}

	public void swapInstallSetsVectorElements(Vector vector, int first, int second) {
		// These three overloads swap by index in the vector they are given, which need not be one
		// of this project's lists; the dirty flags are set either way.
		swap(vector, first, second);
	}

	public void swapInstallBundlesVectorElements(Vector vector, int first, int second) {
		swap(vector, first, second);
	}

	public void swapInstallComponentsVectorElements(Vector vector, int first, int second) {
		swap(vector, first, second);
	}

	/** Swaps two install sets (the designer's Install Sets tab moves one up or down). */
	public void swapInstallSetsVectorElements(Object first, Object second) {
		// Both sets must be in installSets: indexOf gives -1 for a missing one, and elementAt(-1)
		// throws ArrayIndexOutOfBoundsException before anything changes.
		swap(installSets, installSets.indexOf(first), installSets.indexOf(second));
	}

	/** Swaps two features of the same parent: top-level ones in installBundles, others in the parent's visual children. */
	public void swapInstallBundlesVectorElements(InstallPiece parent, Object first, Object second) {
		// parent picks the list: the project itself means top-level features, any other piece
		// means its visual children, where sub-features sit; both items must be in that list, as
		// above.
		Vector list = parent instanceof Installer ? ((Installer) parent).installBundles : parent.visualChildren;
		swap(list, list.indexOf(first), list.indexOf(second));
	}

	public void swapInstallComponentsVectorElements(Object first, Object second) {
		swap(installComponents, installComponents.indexOf(first), installComponents.indexOf(second));
	}

	private void swap(Vector vector, int first, int second) {
		// Swaps through a temporary; swapping an index with itself leaves the list as it was but
		// still marks the project dirty.
		Object o = vector.elementAt(first);
		vector.setElementAt(vector.elementAt(second), first);
		vector.setElementAt(o, second);
		setDirtyFlags();
	}

	/** Every piece of the project below this one in the visual trees and the phase lists. */
	public Enumeration getVisualDescendance() {
		// The project itself is not included. Each listed piece comes before its descendants, and
		// the contains checks drop repeats, so a piece held in two of these lists appears once;
		// contains is a linear scan, so the walk's cost grows with the square of the project's
		// size.
		Vector all = new Vector();
		Vector[] lists = { installSets, installBundles, installComponents, billboards, dIMReferences, visualChildren, installHosts,
				preInstallActions, postInstallActions, preUninstallActions, postUninstallActions, uninstallCategories };
		for (int l = 0; l < lists.length; l++) {
			for (int i = 0; i < lists[l].size(); i++) {
				InstallPiece piece = (InstallPiece) lists[l].elementAt(i);
				if (!all.contains(piece)) {
					all.addElement(piece);
				}
				Vector below = piece.getAllVisualChildren();
				for (int j = 0; j < below.size(); j++) {
					if (!all.contains(below.elementAt(j))) {
						all.addElement(below.elementAt(j));
					}
				}
			}
		}
		return all.elements();
	}

	/** The pieces of the project that are instances of the given class. */
	public Enumeration getChildrenOfType(Class type) {
		Vector result = new Vector();
		for (Enumeration e = getVisualDescendance(); e.hasMoreElements();) {
			Object piece = e.nextElement();
			// isInstance matches subclasses too, and the result keeps getVisualDescendance order.
			if (type.isInstance(piece)) {
				result.addElement(piece);
			}
		}
		return result.elements();
	}

	/** The uninstaller the install task makes, or null. */
	public InstallUninstaller getUninstaller() {
		// Takes the first match in getVisualDescendance order, so with several uninstallers the
		// one reached from the earliest list wins.
		Enumeration e = getChildrenOfType(InstallUninstaller.class);
		return e.hasMoreElements() ? (InstallUninstaller) e.nextElement() : null;
	}

	/** The actions the uninstaller runs: the pre- and post-uninstall actions and those of the uninstall categories. */
	public Vector getAllUninstallActions() {
		// new Vector(preUninstallActions) copies, so adding to the result leaves the project's
		// lists alone. Pre- and post-uninstall actions are added as they are, without their
		// descendants, while each category adds its descendants but not itself.
		Vector all = new Vector(preUninstallActions);
		all.addAll(postUninstallActions);
		for (int i = 0; i < uninstallCategories.size(); i++) {
			all.addAll(((InstallPiece) uninstallCategories.elementAt(i)).getAllVisualChildren());
		}
		return all;
	}

	public boolean isThisActionPresentInPrePostOrUninstallPhase(InstallPiece action) {
		// Pre- and post-install actions match themselves or any visual descendant through the
		// helper below; uninstall matching uses getAllUninstallActions, which rebuilds that list
		// on every call.
		return contains(preInstallActions, action) || contains(postInstallActions, action) || getAllUninstallActions().contains(action);
	}

	private static boolean contains(Vector list, InstallPiece piece) {
		for (int i = 0; i < list.size(); i++) {
			InstallPiece p = (InstallPiece) list.elementAt(i);
			// Identity for the listed piece, but Vector.contains, which uses equals, for its
			// descendants.
			if (p == piece || p.getAllVisualChildren().contains(piece)) {
				return true;
			}
		}
		return false;
	}

	/** Takes a piece out of every list of the project that holds it. */
	public void removePiece(InstallPiece piece) {
		// Vector.removeElement drops only the first equal entry in each list, and visualChildren,
		// suiteObjects and importedSuiteObjects are not among these lists;
		// InstallPiece.removeFromProject calls this after removeFromTrees.
		Vector[] lists = { installSets, installBundles, installComponents, billboards, dIMReferences, preInstallActions,
				postInstallActions, preUninstallActions, postUninstallActions, uninstallCategories, classpath, installHosts };
		for (int i = 0; i < lists.length; i++) {
			lists[i].removeElement(piece);
		}
		// The wizard's MakeExecutable reference is cleared when that very piece is removed.
		if (wizardME == piece) {
			wizardME = null;
		}
		setDirtyFlags();
	}

	// ---- install labels (the steps listed beside the panels)

	/** The labels in the order the installer shows them. */
	public Vector getOrderedInstallLabels() {
		Vector ordered = new Vector();
		for (int i = 0; i < installLabelsOrder.size(); i++) {
			// Each order entry is parsed from its text, so a non-numeric entry throws
			// NumberFormatException; entries outside 0 to size minus one are skipped, and a
			// repeated entry shows its label twice.
			int index = Integer.parseInt(installLabelsOrder.elementAt(i).toString());
			if (index >= 0 && index < installLabels.size()) {
				ordered.addElement(installLabels.elementAt(index));
			}
		}
		// Labels the order did not name follow in index order, matched as strings: labels [A, B,
		// C] with order ["2", "0"] give [C, A, B]. An entry such as "02" parses to 2 but does not
		// equal "2", so C would appear twice.
		for (int i = 0; i < installLabels.size(); i++) {
			if (!installLabelsOrder.contains(String.valueOf(i))) {
				ordered.addElement(installLabels.elementAt(i));
			}
		}
		return ordered;
	}

	/** Drops empty labels from the end of the list and order entries that point past it. */
	public void trimInstallLabels() {
		// Only trailing labels that are blank after trim go; a blank label in the middle stays, so
		// later indexes keep pointing at the same labels.
		while (!installLabels.isEmpty() && installLabels.lastElement().toString().trim().length() == 0) {
			installLabels.removeElementAt(installLabels.size() - 1);
		}
		// Backward so removals do not skip entries. Example: labels [A, "", " "] with order ["2",
		// "0"] become [A] and ["0"]. Negative entries are kept here; getOrderedInstallLabels skips
		// them.
		for (int i = installLabelsOrder.size() - 1; i >= 0; i--) {
			if (Integer.parseInt(installLabelsOrder.elementAt(i).toString()) >= installLabels.size()) {
				installLabelsOrder.removeElementAt(i);
			}
		}
	}

	// ---- tags and build configurations

	public Enumeration getTagsEnumeration() {
		// The project's tags are the tag list this root inherits from InstallPiece.
		return getTags().elements();
	}

	public boolean isDuplicateTagName(String name) {
		for (int i = 0; i < getTags().size(); i++) {
			// Case-insensitive, and only the argument is trimmed: "Beta " matches a stored "beta"
			// but not a stored " beta". With at least one tag, a null name throws
			// NullPointerException.
			if (((Tag) getTags().elementAt(i)).getTagName().equalsIgnoreCase(name.trim())) {
				return true;
			}
		}
		return false;
	}

	public void addTagToInstaller(Tag tag) {
		// Vector.contains guards the add, so adding the same tag twice keeps one entry.
		if (!getTags().contains(tag)) {
			getTags().addElement(tag);
		}
	}

	/**
	 * Overrides the recursive InstallPiece version: it drops the tag from the project's own list
	 * only, without visiting the visual children; removeTagFromAllInstallRelatedEntitites clears
	 * it from the pieces.
	 */
	public void removeTagFromInstallPiece(Tag tag) {
		getTags().removeElement(tag);
	}

	/** Puts a new tag on every install set, feature, component and action of the project. */
	public void associateNewTagWithAllInstallRelatedEntities(Tag tag) {
		// Uses the self-only add on each piece from getVisualDescendance, which already holds
		// every descendant, so no piece is tagged twice over; the project's own list is left to
		// addTagToInstaller.
		for (Enumeration e = getVisualDescendance(); e.hasMoreElements();) {
			((InstallPiece) e.nextElement()).addTagToInstallPieceOnly(tag);
		}
	}

	/** Puts a new tag on the install sets, features and components only (and, if asked, the actions too). */
	public void associateNewTagWithMinimalInstallRelatedEntities(Tag tag, boolean withActions) {
		if (withActions) {
			associateNewTagWithAllInstallRelatedEntities(tag);
			return;
		}
		// Example: with withActions false, a tag reaches the install sets, every feature and
		// sub-feature from getBundleListFlattened, and every component, but no action or
		// billboard.
		Vector[] lists = { installSets, getBundleListFlattened(), installComponents };
		for (int l = 0; l < lists.length; l++) {
			for (int i = 0; i < lists[l].size(); i++) {
				((InstallPiece) lists[l].elementAt(i)).addTagToInstallPieceOnly(tag);
			}
		}
	}

	public void removeTagFromAllInstallRelatedEntitites(Tag tag) {
		// Takes the tag off every descendant; the project's own list and the build configurations
		// are cleared by removeTagFromInstallPiece and removeTagFromAllBuildConfigurations.
		for (Enumeration e = getVisualDescendance(); e.hasMoreElements();) {
			((InstallPiece) e.nextElement()).removeTagFromInstallPieceOnly(tag);
		}
	}

	public void removeTagFromAllBuildConfigurations(Tag tag) {
		for (int i = 0; i < buildConfigurations.size(); i++) {
			((BuildConfiguration) buildConfigurations.elementAt(i)).removeTagFromConfiguration(tag);
		}
	}

	public boolean isDuplicateBuildConfigurationName(String name) {
		for (int i = 0; i < buildConfigurations.size(); i++) {
			// Same matching as isDuplicateTagName: case-insensitive against a trimmed argument,
			// and a null name throws once there is a configuration.
			if (((BuildConfiguration) buildConfigurations.elementAt(i)).getName().equalsIgnoreCase(name.trim())) {
				return true;
			}
		}
		return false;
	}

	/** The build configurations marked to be built by "Build Project". */
	public Vector getConfigurationsEnabledForProjectBuild() {
		Vector result = new Vector();
		for (int i = 0; i < buildConfigurations.size(); i++) {
			BuildConfiguration configuration = (BuildConfiguration) buildConfigurations.elementAt(i);
			if (configuration.isAddToProjectBuild()) {
				result.addElement(configuration);
			}
		}
		return result;
	}

	public File getProjectFile() {
		return projectFile;
	}

	public void setProjectFile(File projectFile) {
		this.projectFile = projectFile;
	}

	public InstallerInfoData getInstallerInfoData() {
		return installerInfoData;
	}

	public void setInstallerInfoData(InstallerInfoData installerInfoData) {
		this.installerInfoData = installerInfoData;
	}

	public InstallFrameConfigurator getInstallFrameConfigurator() {
		return installFrameConfigurator;
	}

	public void setInstallFrameConfigurator(InstallFrameConfigurator installFrameConfigurator) {
		this.installFrameConfigurator = installFrameConfigurator;
	}

	public RuntimeUIMode getRuntimeUIMode() {
		return runtimeUIMode;
	}

	public void setRuntimeUIMode(RuntimeUIMode runtimeUIMode) {
		this.runtimeUIMode = runtimeUIMode;
	}

	public InstanceDefinition getInstanceDefinition() {
		return instanceDefinition;
	}

	public void setInstanceDefinition(InstanceDefinition instanceDefinition) {
		this.instanceDefinition = instanceDefinition;
	}

	public MaintModeConfiguration getMaintModeConfigs() {
		return maintModeConfigs;
	}

	public void setMaintModeConfigs(MaintModeConfiguration maintModeConfigs) {
		this.maintModeConfigs = maintModeConfigs;
	}

	public RPMSpec getRPMSpec() {
		return rPMSpec;
	}

	public void setRPMSpec(RPMSpec rPMSpec) {
		this.rPMSpec = rPMSpec;
	}

	public LodrunSpec getLodrunSpec() {
		return lodrunSpec;
	}

	public void setLodrunSpec(LodrunSpec lodrunSpec) {
		this.lodrunSpec = lodrunSpec;
	}

	public RAIRSpec getRAIRSpec() {
		return rAIRSpec;
	}

	public void setRAIRSpec(RAIRSpec rAIRSpec) {
		this.rAIRSpec = rAIRSpec;
	}

	public AIXEntry getAIXEntry() {
		return aIXEntry;
	}

	public void setAIXEntry(AIXEntry aIXEntry) {
		this.aIXEntry = aIXEntry;
	}

	public BuildSettings getBuildSettings() {
		return buildSettings;
	}

	public void setBuildSettings(BuildSettings buildSettings) {
		this.buildSettings = buildSettings;
	}

	public Vector getBuildConfigurations() {
		return buildConfigurations;
	}

	public void setBuildConfigurations(Vector buildConfigurations) {
		// Stored as given; the default configuration newInstaller added lives in the old vector,
		// so replacing the vector drops it unless the new one holds it.
		this.buildConfigurations = buildConfigurations;
	}

	public PanelHelp getHelp() {
		return help;
	}

	public void setHelp(PanelHelp help) {
		this.help = help;
	}

	public MakeExecutable getWizardME() {
		return wizardME;
	}

	public void setWizardME(MakeExecutable wizardME) {
		// removePiece clears this reference when the same piece is removed from the project.
		this.wizardME = wizardME;
	}

	public InstallSet getDefaultInstallSet() {
		return defaultInstallSet;
	}

	public void setDefaultInstallSet(InstallSet defaultInstallSet) {
		// Stored as given; this setter does not check that the set is in installSets.
		this.defaultInstallSet = defaultInstallSet;
	}

	public InstallSet getCustomInstallSet() {
		return customInstallSet;
	}

	public void setCustomInstallSet(InstallSet customInstallSet) {
		this.customInstallSet = customInstallSet;
	}

	public InstallSet getChosenInstallSet() {
		return chosenInstallSet;
	}

	public void setChosenInstallSet(InstallSet chosenInstallSet) {
		this.chosenInstallSet = chosenInstallSet;
	}

	public Vector getPreInstallActions() {
		return preInstallActions;
	}

	public void setPreInstallActions(Vector preInstallActions) {
		// Like the other phase-list setters, replaces the whole list without setting any piece's
		// parent or installer, unlike the setters that call adopt.
		this.preInstallActions = preInstallActions;
	}

	public Vector getPostInstallActions() {
		return postInstallActions;
	}

	public void setPostInstallActions(Vector postInstallActions) {
		this.postInstallActions = postInstallActions;
	}

	public Vector getPreUninstallActions() {
		return preUninstallActions;
	}

	public void setPreUninstallActions(Vector preUninstallActions) {
		this.preUninstallActions = preUninstallActions;
	}

	public Vector getPostUninstallActions() {
		return postUninstallActions;
	}

	public void setPostUninstallActions(Vector postUninstallActions) {
		this.postUninstallActions = postUninstallActions;
	}

	public Vector getUninstallCategories() {
		return uninstallCategories;
	}

	public void setUninstallCategories(Vector uninstallCategories) {
		this.uninstallCategories = uninstallCategories;
	}

	public Vector getInstallHosts() {
		return installHosts;
	}

	public void setInstallHosts(Vector installHosts) {
		// Replaces the host list as given; oSHost keeps pointing at the same node whether or not
		// the new list holds it.
		this.installHosts = installHosts;
	}

	public Vector getDIMReferences() {
		return dIMReferences;
	}

	public void setDIMReferences(Vector dIMReferences) {
		this.dIMReferences = dIMReferences;
		// Unlike setInstallHosts, each reference is adopted.
		adopt(dIMReferences);
	}

	public Vector getClasspath() {
		return classpath;
	}

	public void setClasspath(Vector classpath) {
		this.classpath = classpath;
	}

	public Vector getInstallLabels() {
		return installLabels;
	}

	public void setInstallLabels(Vector installLabels) {
		this.installLabels = installLabels;
	}

	public Vector getInstallLabelsOrder() {
		return installLabelsOrder;
	}

	public void setInstallLabelsOrder(Vector installLabelsOrder) {
		this.installLabelsOrder = installLabelsOrder;
	}

	public Vector getExternalResourceBundles() {
		return externalResourceBundles;
	}

	public void setExternalResourceBundles(Vector externalResourceBundles) {
		this.externalResourceBundles = externalResourceBundles;
	}

	public Vector getSuiteObjects() {
		return suiteObjects;
	}

	public void setSuiteObjects(Vector suiteObjects) {
		this.suiteObjects = suiteObjects;
	}

	public Vector getImportedSuiteObjects() {
		return importedSuiteObjects;
	}

	public void setImportedSuiteObjects(Vector importedSuiteObjects) {
		this.importedSuiteObjects = importedSuiteObjects;
		// Adopts each imported module but leaves suiteObjects as it was, unlike addProject.
		adopt(importedSuiteObjects);
	}

	/**
	 * When maintenance mode is turned on the first time: the panels of the imported merge modules
	 * get the install running-mode rule, as the project's own install panels do, so they show on a
	 * first install only.
	 */
	public void ensureAllMergeModulesHaveInstallCRMWhenMaintModeIsEnabledFirstTime() {
		// Items that are not InstallPiece are skipped; for each module, its direct visual children
		// go to RunningModeChk.allowMode with mode 1 and the InstallPanelAction class.
		for (int i = 0; i < importedSuiteObjects.size(); i++) {
			Object module = importedSuiteObjects.elementAt(i);
			if (module instanceof InstallPiece) {
				com.zerog.ia.installer.rules.RunningModeChk.allowMode(((InstallPiece) module).getVisualChildrenVector(), 1, com.zerog.ia.installer.actions.InstallPanelAction.class);
			}
		}
	}

	/*
	 * The default install folder and shortcut folder of the project: the shared magic folders 155 and
	 * 158, which hold the per-platform defaults the Platforms tabs set. As properties of the project
	 * they are written into its project file with those defaults, and read back into the shared
	 * folders when it is opened (so the setters have nothing more to do).
	 */
	public MagicFolder getDefaultInstallFolder() {
		return MagicFolder.get(155);
	}

	public void setDefaultInstallFolder(MagicFolder folder) {
	}

	public MagicFolder getDefaultShortcutFolder() {
		return MagicFolder.get(158);
	}

	public void setDefaultShortcutFolder(MagicFolder folder) {
	}

	/** The project's solution install package (a project holds one); made when first asked for. */
	private SolutionInstallPackage solutionInstallPackage;

	/**
	 * May return null; getOnlySolutionInstallPackage is the accessor that creates one.
	 */
	public SolutionInstallPackage getSolutionInstallPackage() {
		return solutionInstallPackage;
	}

	public void setSolutionInstallPackage(SolutionInstallPackage solutionInstallPackage) {
		this.solutionInstallPackage = solutionInstallPackage;
	}

	public SolutionInstallPackage getOnlySolutionInstallPackage() {
		// Created once and kept in the field, so later calls to either getter return the same
		// package.
		if (solutionInstallPackage == null) {
			solutionInstallPackage = new SolutionInstallPackage();
		}
		return solutionInstallPackage;
	}

	public Vector getAdvertisedVariables() {
		return advertisedVariables;
	}

	public void setAdvertisedVariables(Vector advertisedVariables) {
		this.advertisedVariables = advertisedVariables;
	}

	public Vector getReplayVariablesExcluded() {
		return replayVariablesExcluded;
	}

	public void setReplayVariablesExcluded(Vector replayVariablesExcluded) {
		this.replayVariablesExcluded = replayVariablesExcluded;
	}

	public Vector getWindowsVmSearchPaths() {
		return windowsVmSearchPaths;
	}

	public void setWindowsVmSearchPaths(Vector windowsVmSearchPaths) {
		this.windowsVmSearchPaths = windowsVmSearchPaths;
	}

	public Vector getWindowsVmSearchExePatterns() {
		return windowsVmSearchExePatterns;
	}

	public void setWindowsVmSearchExePatterns(Vector windowsVmSearchExePatterns) {
		this.windowsVmSearchExePatterns = windowsVmSearchExePatterns;
	}

	public Vector getUnixVmSearchPaths() {
		return unixVmSearchPaths;
	}

	public void setUnixVmSearchPaths(Vector unixVmSearchPaths) {
		this.unixVmSearchPaths = unixVmSearchPaths;
	}

	public Vector getUnixVmSearchExePatterns() {
		return unixVmSearchExePatterns;
	}

	public void setUnixVmSearchExePatterns(Vector unixVmSearchExePatterns) {
		this.unixVmSearchExePatterns = unixVmSearchExePatterns;
	}

	public String getInputLanguage() {
		return inputLanguage;
	}

	public void setInputLanguage(String inputLanguage) {
		this.inputLanguage = inputLanguage;
	}

	public String getUserSplashPath() {
		return userSplashPath;
	}

	public void setUserSplashPath(String userSplashPath) {
		this.userSplashPath = userSplashPath;
	}

	public String getUserSplashName() {
		return userSplashName;
	}

	public void setUserSplashName(String userSplashName) {
		this.userSplashName = userSplashName;
	}

	public String getPanelImagePath() {
		return panelImagePath;
	}

	public void setPanelImagePath(String panelImagePath) {
		this.panelImagePath = panelImagePath;
	}

	public String getPanelImageName() {
		return panelImageName;
	}

	public void setPanelImageName(String panelImageName) {
		this.panelImageName = panelImageName;
	}

	public String getInstallProgressImagePath() {
		return installProgressImagePath;
	}

	public void setInstallProgressImagePath(String installProgressImagePath) {
		this.installProgressImagePath = installProgressImagePath;
	}

	public String getInstallProgressImageName() {
		return installProgressImageName;
	}

	public void setInstallProgressImageName(String installProgressImageName) {
		this.installProgressImageName = installProgressImageName;
	}

	public String getSplashScreenGUITitle() {
		return splashScreenGUITitle;
	}

	public void setSplashScreenGUITitle(String splashScreenGUITitle) {
		this.splashScreenGUITitle = splashScreenGUITitle;
	}

	public String getSplashScreenGUIInstructions() {
		return splashScreenGUIInstructions;
	}

	public void setSplashScreenGUIInstructions(String splashScreenGUIInstructions) {
		this.splashScreenGUIInstructions = splashScreenGUIInstructions;
	}

	public String getSplashScreenGUIConfirm() {
		return splashScreenGUIConfirm;
	}

	public void setSplashScreenGUIConfirm(String splashScreenGUIConfirm) {
		this.splashScreenGUIConfirm = splashScreenGUIConfirm;
	}

	public String getSplashScreenConsoleTitle() {
		return splashScreenConsoleTitle;
	}

	public void setSplashScreenConsoleTitle(String splashScreenConsoleTitle) {
		this.splashScreenConsoleTitle = splashScreenConsoleTitle;
	}

	public String getSplashScreenConsolePrompt() {
		return splashScreenConsolePrompt;
	}

	public void setSplashScreenConsolePrompt(String splashScreenConsolePrompt) {
		this.splashScreenConsolePrompt = splashScreenConsolePrompt;
	}

	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public String getJREDirectoryName() {
		return jREDirectoryName;
	}

	public void setJREDirectoryName(String jREDirectoryName) {
		this.jREDirectoryName = jREDirectoryName;
	}

	public String getRuntimeAccessType() {
		return runtimeAccessType;
	}

	public void setRuntimeAccessType(String runtimeAccessType) {
		this.runtimeAccessType = runtimeAccessType;
	}

	public String getMacOSXPermissions() {
		return macOSXPermissions;
	}

	public void setMacOSXPermissions(String macOSXPermissions) {
		this.macOSXPermissions = macOSXPermissions;
	}

	public String getUnixPermissions() {
		return unixPermissions;
	}

	public void setUnixPermissions(String unixPermissions) {
		this.unixPermissions = unixPermissions;
	}

	public String getValidVmList() {
		return validVmList;
	}

	public void setValidVmList(String validVmList) {
		this.validVmList = validVmList;
	}

	public int getInstallProgressImageOption() {
		return installProgressImageOption;
	}

	public void setInstallProgressImageOption(int installProgressImageOption) {
		this.installProgressImageOption = installProgressImageOption;
	}

	public int getInstallProgressLabelIndex() {
		return installProgressLabelIndex;
	}

	public void setInstallProgressLabelIndex(int installProgressLabelIndex) {
		this.installProgressLabelIndex = installProgressLabelIndex;
	}

	public int getInstallProgressLabelOption() {
		// Starts at 3 from its field initializer; apart from defaultTargetCheckKind, every other
		// int property starts at 0.
		return installProgressLabelOption;
	}

	public void setInstallProgressLabelOption(int installProgressLabelOption) {
		this.installProgressLabelOption = installProgressLabelOption;
	}

	public int getSplashWidth() {
		return splashWidth;
	}

	public void setSplashWidth(int splashWidth) {
		this.splashWidth = splashWidth;
	}

	public int getSplashHeight() {
		return splashHeight;
	}

	public void setSplashHeight(int splashHeight) {
		this.splashHeight = splashHeight;
	}

	public int getFileModificationTimestampBehavior() {
		return fileModificationTimestampBehavior;
	}

	public void setFileModificationTimestampBehavior(int fileModificationTimestampBehavior) {
		this.fileModificationTimestampBehavior = fileModificationTimestampBehavior;
	}

	public int getDefaultTargetCheckKind() {
		// Starts at 1 from the field initializer unless a setter changes it.
		return defaultTargetCheckKind;
	}

	public void setDefaultTargetCheckKind(int defaultTargetCheckKind) {
		this.defaultTargetCheckKind = defaultTargetCheckKind;
	}

	public int getBundledJREInstall() {
		return bundledJREInstall;
	}

	public void setBundledJREInstall(int bundledJREInstall) {
		this.bundledJREInstall = bundledJREInstall;
	}

	public int getJREInstallDirectory() {
		return jREInstallDirectory;
	}

	public void setJREInstallDirectory(int jREInstallDirectory) {
		this.jREInstallDirectory = jREInstallDirectory;
	}

	public int getVmListSearchBehavior() {
		return vmListSearchBehavior;
	}

	public void setVmListSearchBehavior(int vmListSearchBehavior) {
		this.vmListSearchBehavior = vmListSearchBehavior;
	}

	public int getInstallLogFormat() {
		return installLogFormat;
	}

	public void setInstallLogFormat(int installLogFormat) {
		this.installLogFormat = installLogFormat;
	}

	public int getPreferredGUIMode() {
		return preferredGUIMode;
	}

	public void setPreferredGUIMode(int preferredGUIMode) {
		this.preferredGUIMode = preferredGUIMode;
	}

	public int getLauncher64BitLaunchSetting() {
		return launcher64BitLaunchSetting;
	}

	public void setLauncher64BitLaunchSetting(int launcher64BitLaunchSetting) {
		this.launcher64BitLaunchSetting = launcher64BitLaunchSetting;
	}

	public long getFileModificationTimestamp() {
		return fileModificationTimestamp;
	}

	public void setFileModificationTimestamp(long fileModificationTimestamp) {
		this.fileModificationTimestamp = fileModificationTimestamp;
	}

	public boolean getSupportsSwingUI() {
		return supportsSwingUI;
	}

	public void setSupportsSwingUI(boolean supportsSwingUI) {
		this.supportsSwingUI = supportsSwingUI;
	}

	public boolean getSupportsConsoleUI() {
		return supportsConsoleUI;
	}

	public void setSupportsConsoleUI(boolean supportsConsoleUI) {
		this.supportsConsoleUI = supportsConsoleUI;
	}

	public boolean getSupportsSilentUI() {
		return supportsSilentUI;
	}

	public void setSupportsSilentUI(boolean supportsSilentUI) {
		this.supportsSilentUI = supportsSilentUI;
	}

	public boolean getSupportsAWTUI() {
		return supportsAWTUI;
	}

	public void setSupportsAWTUI(boolean supportsAWTUI) {
		this.supportsAWTUI = supportsAWTUI;
	}

	public boolean getNeverReboots() {
		return neverReboots;
	}

	public void setNeverReboots(boolean neverReboots) {
		this.neverReboots = neverReboots;
	}

	public boolean getInstallLogEnabled() {
		return installLogEnabled;
	}

	public void setInstallLogEnabled(boolean installLogEnabled) {
		this.installLogEnabled = installLogEnabled;
	}

	public boolean getInstallLogUninstall() {
		return installLogUninstall;
	}

	public void setInstallLogUninstall(boolean installLogUninstall) {
		this.installLogUninstall = installLogUninstall;
	}

	public boolean getResponseFileEnabled() {
		return responseFileEnabled;
	}

	public void setResponseFileEnabled(boolean responseFileEnabled) {
		this.responseFileEnabled = responseFileEnabled;
	}

	public boolean getNotUpdateGlobalRegistry() {
		return notUpdateGlobalRegistry;
	}

	public void setNotUpdateGlobalRegistry(boolean notUpdateGlobalRegistry) {
		this.notUpdateGlobalRegistry = notUpdateGlobalRegistry;
	}

	public boolean getOnlyInstallBundledVMIfOneNotFoundInSystem() {
		return onlyInstallBundledVMIfOneNotFoundInSystem;
	}

	public void setOnlyInstallBundledVMIfOneNotFoundInSystem(boolean onlyInstallBundledVMIfOneNotFoundInSystem) {
		this.onlyInstallBundledVMIfOneNotFoundInSystem = onlyInstallBundledVMIfOneNotFoundInSystem;
	}

	public boolean getUninstallJRE() {
		return uninstallJRE;
	}

	public void setUninstallJRE(boolean uninstallJRE) {
		this.uninstallJRE = uninstallJRE;
	}

	public boolean getUseInstallerHelp() {
		return useInstallerHelp;
	}

	public void setUseInstallerHelp(boolean useInstallerHelp) {
		this.useInstallerHelp = useInstallerHelp;
	}

	public boolean getUseJCEEncryption() {
		return useJCEEncryption;
	}

	public void setUseJCEEncryption(boolean useJCEEncryption) {
		this.useJCEEncryption = useJCEEncryption;
	}

	public boolean getContextualHelp() {
		return contextualHelp;
	}

	public void setContextualHelp(boolean contextualHelp) {
		this.contextualHelp = contextualHelp;
	}

	public boolean getHtmlHelp() {
		return htmlHelp;
	}

	public void setHtmlHelp(boolean htmlHelp) {
		this.htmlHelp = htmlHelp;
	}

	public boolean getDisableUnixPermissions() {
		return disableUnixPermissions;
	}

	public void setDisableUnixPermissions(boolean disableUnixPermissions) {
		this.disableUnixPermissions = disableUnixPermissions;
	}

	public boolean getSortLocaleKeys() {
		return sortLocaleKeys;
	}

	public void setSortLocaleKeys(boolean sortLocaleKeys) {
		this.sortLocaleKeys = sortLocaleKeys;
	}

	public boolean getRemoveUnreferencedLocaleKeys() {
		return removeUnreferencedLocaleKeys;
	}

	public void setRemoveUnreferencedLocaleKeys(boolean removeUnreferencedLocaleKeys) {
		this.removeUnreferencedLocaleKeys = removeUnreferencedLocaleKeys;
	}

	public boolean isRollbackEnabledProject() {
		return rollbackEnabledProject;
	}

	public void setRollbackEnabledProject(boolean rollbackEnabledProject) {
		this.rollbackEnabledProject = rollbackEnabledProject;
	}

	/**
	 * The three WOW64 flags, like every boolean property the constructor does not set, start
	 * false.
	 */
	public boolean isEnableWOW64Install() {
		return enableWOW64Install;
	}

	public void setEnableWOW64Install(boolean enableWOW64Install) {
		this.enableWOW64Install = enableWOW64Install;
	}

	public boolean isEnableWOW64Services() {
		return enableWOW64Services;
	}

	public void setEnableWOW64Services(boolean enableWOW64Services) {
		this.enableWOW64Services = enableWOW64Services;
	}

	public boolean isEnableWOW64Uninstall() {
		return enableWOW64Uninstall;
	}

	public void setEnableWOW64Uninstall(boolean enableWOW64Uninstall) {
		this.enableWOW64Uninstall = enableWOW64Uninstall;
	}

}
