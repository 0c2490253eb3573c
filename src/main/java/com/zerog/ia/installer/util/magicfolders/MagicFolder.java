package com.zerog.ia.installer.util.magicfolders;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A destination folder whose real place is decided on the end user's machine (the install folder,
 * the shortcuts folder, the desktop, the system folder, ...). There is one shared object per folder,
 * found by its number with {@link #get(int)}; the project file names a folder by that number.
 */
public class MagicFolder {

	/**
	 * Both collections must be declared before the static block: Java runs static initializers in
	 * text order, and each constructor call adds to them.
	 */
	private static Hashtable folders = new Hashtable();
	private static Vector order = new Vector();

	static {
		// The subclasses register through the constructor just as define does. InstallDirMF comes
		// before the folders its getters default to, so those defaults are only looked up later.
		new InstallDirMF();
		new ShortcutsMF();
		define(159, "ProgramsDirMF", "Programs Folder", "$PROGRAMS_DIR$");
		new ProgramsDir64MF();
		define(973, "ProgramsDir32MF", "Programs Folder (32-bit)", "$PROGRAMS_DIR_32$");
		define(254, "SystemMF", "System Folder", "$SYSTEM$");
		new System64MF();
		define(971, "System32MF", "System Folder (32-bit)", "$SYSTEM_32$");
		define(16, "DesktopMF", "Desktop", "$DESKTOP$");
		define(7, "StartupMF", "Startup Folder", "$STARTUP$");
		define(156, "InstallDriveRootMF", "Install Drive Root", "$INSTALL_DRIVE_ROOT$");
		define(157, "SystemDriveRootMF", "System Drive Root", "$SYSTEM_DRIVE_ROOT$");
		define(996, "JavaHomeMF", "Java Home", "$JAVA_HOME$");
		define(20, "FontsMF", "Fonts Folder", "$FONTS$");
		define(1113, "TempMF", "Temporary Folder", "$TEMP_DIR$");
		define(1114, "IATempMF", "Installer Temporary Folder", "$INSTALLER_TEMP_DIR$");
		define(255, "WindowsMF", "Windows Folder", "$WINDOWS$");
		define(11, "StartMenuMF", "Start Menu", "$START_MENU$");
		define(2, "ProgramsMenuMF", "Programs Menu", "$PROGRAMS_MENU$");
		define(22, "CommonStartMenuMF", "All Users Start Menu", "$ALL_USERS_START_MENU$");
		define(23, "CommonProgramsMenuMF", "All Users Programs Menu", "$ALL_USERS_PROGRAMS_MENU$");
		define(24, "CommonStartupMF", "All Users Startup Folder", "$ALL_USERS_STARTUP$");
		define(25, "CommonDesktopMF", "All Users Desktop", "$ALL_USERS_DESKTOP$");
		define(26, "QuickLaunchMF", "Quick Launch", "$QUICK_LAUNCH$");
		define(1111, "MacOSXDockMF", "Mac OS X Dock", "$DOCK$");
		define(1112, "MacOSXUserAppsMF", "User Applications", "$USER_APPLICATIONS$");
		define(983, "ChewableItemsMF", "Clean Up at Startup", "$CLEANUP_AT_STARTUP$");
		define(981, "PreferencesMF", "Preferences Folder", "$PREFERENCES$");
		define(994, "UserHomeMF", "User Home", "$USER_HOME$");
		define(995, "UsrLocalBinMF", "/usr/local/bin", "$USR_LOCAL_BIN$");
		define(987, "OptMF", "/opt", "$OPT$");
		define(986, "UserBinMF", "User bin", "$USER_BIN$");
		define(993, "DoNotInstallMF", "Do Not Install", "$DO_NOT_INSTALL$");
		define(992, "UserMagicFolder1MF", "User Magic Folder 1", "$USER_MAGIC_FOLDER_1$");
		define(991, "UserMagicFolder2MF", "User Magic Folder 2", "$USER_MAGIC_FOLDER_2$");
		define(990, "UserMagicFolder3MF", "User Magic Folder 3", "$USER_MAGIC_FOLDER_3$");
		define(989, "UserMagicFolder4MF", "User Magic Folder 4", "$USER_MAGIC_FOLDER_4$");
		define(988, "UserMagicFolder5MF", "User Magic Folder 5", "$USER_MAGIC_FOLDER_5$");
		define(979, "UserMagicFolder6MF", "User Magic Folder 6", "$USER_MAGIC_FOLDER_6$");
		define(978, "UserMagicFolder7MF", "User Magic Folder 7", "$USER_MAGIC_FOLDER_7$");
		define(977, "UserMagicFolder8MF", "User Magic Folder 8", "$USER_MAGIC_FOLDER_8$");
		define(976, "UserMagicFolder9MF", "User Magic Folder 9", "$USER_MAGIC_FOLDER_9$");
		define(975, "UserMagicFolder10MF", "User Magic Folder 10", "$USER_MAGIC_FOLDER_10$");
		define(997, "MagicFolder997MF", "Magic Folder 997", "$MAGIC_FOLDER_997$");
		define(998, "MagicFolder998MF", "Magic Folder 998", "$MAGIC_FOLDER_998$");
		define(999, "MagicFolder999MF", "Magic Folder 999", "$MAGIC_FOLDER_999$");
	}

	private int id;
	private String runtimeClassName;
	private String visualName;
	private String shortVisualName;

	protected MagicFolder(int id, String runtimeClassName, String visualName, String shortVisualName) {
		this.id = id;
		// Stored qualified with this package, e.g. "InstallDirMF" becomes
		// com.zerog.ia.installer.util.magicfolders.InstallDirMF.
		this.runtimeClassName = "com.zerog.ia.installer.util.magicfolders." + runtimeClassName;
		this.visualName = visualName;
		this.shortVisualName = shortVisualName;
		Integer key = new Integer(id);
		// Ids must be unique: a repeated id replaces the table entry, while getAll keeps listing
		// the first folder.
		if (folders.put(key, this) == null) {
			order.addElement(this);
		}
	}

	private static void define(int id, String runtimeClassName, String visualName, String shortVisualName) {
		new MagicFolder(id, runtimeClassName, visualName, shortVisualName);
	}

	/** The folder with this number, or null. */
	public static MagicFolder get(int id) {
		return (MagicFolder) folders.get(new Integer(id));
	}

	/**
	 * In registration order, as the static block lists them, not by id.
	 */
	public static Enumeration getAll() {
		return order.elements();
	}

	public int getId() {
		return id;
	}

	/** The name of this folder's class in the project file format. */
	public String getRuntimeClassName() {
		return runtimeClassName;
	}

	public String getVisualName() {
		return visualName;
	}

	/** The folder as a variable the installer resolves, e.g. $USER_INSTALL_DIR$. */
	public String getShortVisualName() {
		return shortVisualName;
	}

	/** The variable the installer puts this folder's place in, e.g. $USER_INSTALL_DIR$. */
	public String getVariableName() {
		return shortVisualName;
	}

	/** Where this folder is on this machine: its variable's value; null when the run does not define it. */
	public String getPath() {
		// An unset variable substitutes to "", which is returned as null. A value holding $NAME$
		// references is resolved further.
		String path = com.zerog.ia.installer.util.VariableFacade.getInstance().substitute(getVariableName());
		return path == null || path.length() == 0 ? null : path;
	}

	public String toString() {
		return visualName;
	}
}
