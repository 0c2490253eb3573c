package unnamed;

/** One thing a component installed, such as a file, in the install registry. */
public class ZeroGRegistryEntry {

	/**
	 * Package-visible fields with no getters; ZeroGRegistryWriter reads them directly.
	 */
	boolean installed;
	String type;
	String installationPath;
	String name;

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setInstallationPath(String installationPath) {
		this.installationPath = installationPath;
	}

	public void setName(String name) {
		this.name = name;
	}
}
