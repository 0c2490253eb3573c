package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;

/**
 * Helpers of the designer's dialogs: the folder a file chooser opens in (the last one used, kept
 * in the preferences), and the look switches of this platform.
 */
public class DesignerUtil {

	/**
	 * These switches are copied once, at class load.
	 */
	public static final boolean isMac = PlatformUtil.isMacOS;
	/** Dialogs are drawn a little wider where the look's controls need the room. */
	public static final boolean wideDialogs = PlatformUtil.isWindows;
	/** Choosers wrap folders as CustomFile (classic Mac OS file names). */
	public static final boolean useCustomFiles = PlatformUtil.isMacOS && !PlatformUtil.isMacOSX;
	/** Combo boxes are drawn without their own background. */
	public static final boolean transparentComboBoxes = PlatformUtil.isMacOSX;
	/** The screen has a task bar along its bottom edge. */
	public static final boolean bottomTaskbar = PlatformUtil.isWindows;
	/** Dialogs need a taller bottom margin (for the Mac OS X grow box). */
	public static final boolean needsTallBottomMargin = PlatformUtil.isMacOSX;

	private static final String LAST_DIRECTORY_KEY = "designer.last.directory";

	/** The file the designer runs from (its folder is the one it is installed in). */
	public static File getDesignerFile() {
		return FileUtil.getApplicationFile();
	}

	public static String toDisplayPath(String path) {
		return FileUtil.toDisplayPath(path);
	}

	/** Finishes a dashboard panel's look (see PanelStyler). */
	public static void initPanel(java.awt.Container panel) {
		PanelStyler.apply(panel);
	}

	public static String getLastDirectory() {
		// Falls back to the working folder when no folder is stored.
		return Preferences.getInstance().getString(LAST_DIRECTORY_KEY, System.getProperty("user.dir"));
	}

	public static void setLastDirectory(String directory) {
		// Stored as given, without checking that it is a folder.
		Preferences.getInstance().setString(LAST_DIRECTORY_KEY, directory);
	}

	/** The folder a path names, or null when it names none. */
	public static File toDirectory(String path) {
		if (path == null) {
			return null;
		}
		File file = new File(path);
		// A missing path and a plain file both give null.
		return file.isDirectory() ? file : null;
	}

	/** Whether a chooser can show the folder's contents. */
	public static boolean isBrowsable(File directory) {
		// The directory must not be null.
		return directory.isDirectory() && directory.canRead();
	}

	public static java.awt.Image loadImage(String path) {
		return loadImage(path, null);
	}

	public static java.awt.Frame getFrame(java.awt.Component component) {
		return WindowUtil.getFrame(component);
	}

	/** Centres the window over its owner (over the screen when it has none). */
	public static void centerWindow(java.awt.Window window) {
		window.setLocationRelativeTo(window.getOwner());
	}

	public static java.awt.Image loadImage(String path, java.awt.Component component) {
		return GuiUtil.loadImage(path, component);
	}

	public static void centerOver(java.awt.Window window, java.awt.Component component) {
		GuiUtil.centerOver(window, component);
	}
}
