package unnamed;

import com.zerog.ia.installer.InstallComponent;

/** A file (or folder) the installation put in place, to be removed by the uninstaller, recorded under its component. */
public class ZeroGUninstallFileEntry {

	/**
	 * These fields are package-private so ZeroGUninstallLog reads them directly, and only path has
	 * a getter.
	 */
	final InstallComponent component;
	final String path;
	final boolean file;
	/**
	 * An entry with this false is skipped when the log is written.
	 */
	final boolean shouldUninstall;
	final boolean force;

	public ZeroGUninstallFileEntry(InstallComponent component, String path, boolean file, boolean shouldUninstall, boolean force) {
		this.component = component;
		this.path = path;
		this.file = file;
		this.shouldUninstall = shouldUninstall;
		this.force = force;
	}

	public String getPath() {
		return path;
	}
}
