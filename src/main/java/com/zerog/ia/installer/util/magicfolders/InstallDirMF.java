package com.zerog.ia.installer.util.magicfolders;

/**
 * The magic folder of the folder the product is installed into. Where it lies by default is a project setting per platform: a
 * magic folder (or a path, with the path field) for Windows, Mac OS, Mac OS X and Unix. Until the
 * project sets one, the folder given here is used.
 */
public class InstallDirMF extends MagicFolder {

	private MagicFolder win32MagicFolder;
	private String win32MagicFolderPath = "";
	private MagicFolder macMagicFolder;
	private String macMagicFolderPath = "";
	private MagicFolder macXMagicFolder;
	private String macXMagicFolderPath = "";
	private MagicFolder solarisMagicFolder;
	private String solarisMagicFolderPath = "";

	InstallDirMF() {
		// Registers itself under 155. The constructor is package-only, so MagicFolder's static
		// block makes the one instance.
		super(155, "InstallDirMF", "Install Folder", "$USER_INSTALL_DIR$");
	}

	public MagicFolder getWin32MagicFolder() {
		// Unset, Windows defaults to the Programs Folder (159). Defaults are looked up at call
		// time because this object is built before those folders are defined.
		return win32MagicFolder != null ? win32MagicFolder : MagicFolder.get(159);
	}

	public void setWin32MagicFolder(MagicFolder win32MagicFolder) {
		this.win32MagicFolder = win32MagicFolder;
	}

	public String getWin32MagicFolderPath() {
		return win32MagicFolderPath;
	}

	public void setWin32MagicFolderPath(String win32MagicFolderPath) {
		this.win32MagicFolderPath = win32MagicFolderPath;
	}

	public MagicFolder getMacMagicFolder() {
		// Unset, Mac OS defaults to User Applications (1112), as does Mac OS X.
		return macMagicFolder != null ? macMagicFolder : MagicFolder.get(1112);
	}

	public void setMacMagicFolder(MagicFolder macMagicFolder) {
		this.macMagicFolder = macMagicFolder;
	}

	public String getMacMagicFolderPath() {
		return macMagicFolderPath;
	}

	public void setMacMagicFolderPath(String macMagicFolderPath) {
		this.macMagicFolderPath = macMagicFolderPath;
	}

	public MagicFolder getMacXMagicFolder() {
		return macXMagicFolder != null ? macXMagicFolder : MagicFolder.get(1112);
	}

	public void setMacXMagicFolder(MagicFolder macXMagicFolder) {
		this.macXMagicFolder = macXMagicFolder;
	}

	public String getMacXMagicFolderPath() {
		return macXMagicFolderPath;
	}

	public void setMacXMagicFolderPath(String macXMagicFolderPath) {
		this.macXMagicFolderPath = macXMagicFolderPath;
	}

	public MagicFolder getSolarisMagicFolder() {
		// Unset, Unix defaults to User Home (994).
		return solarisMagicFolder != null ? solarisMagicFolder : MagicFolder.get(994);
	}

	public void setSolarisMagicFolder(MagicFolder solarisMagicFolder) {
		this.solarisMagicFolder = solarisMagicFolder;
	}

	public String getSolarisMagicFolderPath() {
		return solarisMagicFolderPath;
	}

	public void setSolarisMagicFolderPath(String solarisMagicFolderPath) {
		this.solarisMagicFolderPath = solarisMagicFolderPath;
	}

	/** The install folder's path as the wizard edits it. */
	private String magicFolderPath = "";

	public String getMagicFolderPath() {
		return magicFolderPath;
	}

	public void setMagicFolderPath(String magicFolderPath) {
		this.magicFolderPath = magicFolderPath;
	}
}
