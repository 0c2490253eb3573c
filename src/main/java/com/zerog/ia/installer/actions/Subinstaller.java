package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Project model: a merge module the installer runs: a module archive (.iam.zip, holding the
 * module's project) bundled at build time or found at install time, with the parts of it that run
 * (its pre-install and post-install steps) and the variables handed to it.
 */
public class Subinstaller extends Action implements SubinstallerPackageCustomizee {

	private String resourceName = "";
	private String resourcePath = "";
	private boolean dynamic;
	private boolean inheritsParentInstallDir;
	private String installTimeSubInstallerPath = "";
	private Vector outboundVariables = new Vector();
	private boolean showIndeterminateDialog;
	private boolean usesInstallTimeSubInstaller;
	private boolean runPreInstall;
	private boolean runPostInstall;
	private String moduleProjectName = "";
	private long sourceSize;
	private long refreshTime;

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public boolean getInheritsParentInstallDir() {
		return inheritsParentInstallDir;
	}

	public void setInheritsParentInstallDir(boolean inheritsParentInstallDir) {
		this.inheritsParentInstallDir = inheritsParentInstallDir;
	}

	public String getInstallTimeSubInstallerPath() {
		return installTimeSubInstallerPath;
	}

	public void setInstallTimeSubInstallerPath(String installTimeSubInstallerPath) {
		this.installTimeSubInstallerPath = installTimeSubInstallerPath;
	}

	public Vector getOutboundVariables() {
		return outboundVariables;
	}

	public void setOutboundVariables(Vector outboundVariables) {
		this.outboundVariables = outboundVariables;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public boolean getUsesInstallTimeSubInstaller() {
		return usesInstallTimeSubInstaller;
	}

	public void setUsesInstallTimeSubInstaller(boolean usesInstallTimeSubInstaller) {
		this.usesInstallTimeSubInstaller = usesInstallTimeSubInstaller;
	}

	public boolean getRunPreInstall() {
		return runPreInstall;
	}

	public void setRunPreInstall(boolean runPreInstall) {
		this.runPreInstall = runPreInstall;
	}

	public boolean getRunPostInstall() {
		return runPostInstall;
	}

	public void setRunPostInstall(boolean runPostInstall) {
		this.runPostInstall = runPostInstall;
	}

	/** The name of the project file the module archive holds (read by loadModuleInfo). */
	public String getModuleProjectName() {
		return moduleProjectName;
	}

	public void setModuleProjectName(String moduleProjectName) {
		this.moduleProjectName = moduleProjectName;
	}

	/** The module archive the build bundles, its path variables resolved; null while none is chosen. */
	private File getModuleFile() {
		// A name that is null, empty or only spaces means no archive is chosen. The path may still
		// be blank.
		if (resourceName == null || resourceName.trim().length() == 0) {
			return null;
		}
		// Only the path is resolved. The name is used as given.
		return new File(ZGPathManager.getInstance().getSubstitutedFilePath(resourcePath), resourceName);
	}

	/** Whether the module archive to bundle is chosen and there. */
	public boolean hasResource() {
		File file = getModuleFile();
		// False for a missing file or a folder, as well as when nothing is chosen.
		return file != null && file.isFile();
	}

	/** Reads which project the chosen module archive holds (none when it holds none or can't be read). */
	public void loadModuleInfo() {
		// Cleared first, so a failed or empty read leaves "" rather than a stale name.
		moduleProjectName = "";
		File file = getModuleFile();
		if (file != null) {
			// Only the .iap_xml form is read here. An archive holding only .iap leaves the name
			// "".
			String project = findProject(file, ".iap_xml");
			moduleProjectName = project == null ? "" : project;
		}
	}

	/**
	 * Whether the module archive was made by an older designer: it holds its project only in the
	 * old binary form (.iap), which this designer does not read.
	 */
	public static boolean isOldVersion(File module) {
		// Opens the archive up to twice. An unreadable file gives null from both searches, so it
		// counts as not old.
		return findProject(module, ".iap_xml") == null && findProject(module, ".iap") != null;
	}

	/** The name of the first entry of the archive ending in the extension, or null. */
	private static String findProject(File archive, String extension) {
		// Kept outside the try so finally can close whatever was opened.
		ZipFile zip = null;
		try {
			zip = new ZipFile(archive);
			for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
				// Entry names carry their folder, so a project nested in a folder is found too.
				// The first match in archive order wins.
				String name = ((ZipEntry) entries.nextElement()).getName();
				// Lowercased first, so ".IAP_XML" matches too. A ".iap_xml" name never ends in
				// ".iap", so the two searches do not overlap.
				if (name.toLowerCase().endsWith(extension)) {
					// Returning here still runs finally, so the archive is closed.
					return name;
				}
			}
		} catch (IOException e) {
			// not an archive: no project
		} finally {
			if (zip != null) {
				try {
					// A failure while closing is ignored, and a name already found is still
					// returned.
					zip.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	public long getSourceSize() {
		return sourceSize;
	}

	public void setSourceSize(long sourceSize) {
		this.sourceSize = sourceSize;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

}
