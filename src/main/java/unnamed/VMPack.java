package unnamed;

/**
 * A VM pack: a Java VM packed to be bundled with the installers built for a platform. A pack is a
 * .vm zip file holding vm.properties, whose keys describe the VM (vm.name, vm.exe.path,
 * vm.os.family, vm.os.name). Its name is the pack's file name, which a build target stores to name its VM.
 */
public class VMPack extends java.util.Properties implements ZeroGVMPack {

	/** Identifies the VM: packs with equal keys are the same VM (its name, platform and exe). */
	public String vmKey;

	private final String name;
	private final String fileName;
	private final String directory;

	public VMPack(String name, String fileName, String directory) {
		this.name = name;
		this.fileName = fileName;
		this.directory = directory;
		vmKey = name;
	}

	public synchronized void load(java.io.InputStream in) throws java.io.IOException {
		super.load(in);
		vmKey = getDisplayName() + "|" + getOsFamily() + "|" + getOsName() + "|" + getExePath();
	}

	public String getName() {
		return name;
	}

	public String getVMName() {
		return name;
	}

	public java.io.File getFile() {
		return new java.io.File(directory, fileName);
	}

	/** The name shown for the pack: its vm.name, or its file name when it has none. */
	public String getDisplayName() {
		return getProperty("vm.name", name);
	}

	public String getExePath() {
		return getProperty("vm.exe.path", "");
	}

	public String getOsFamily() {
		return getProperty("vm.os.family", "");
	}

	public String getOsName() {
		return getProperty("vm.os.name", "");
	}

	public String toString() {
		return getDisplayName();
	}

	public synchronized boolean equals(Object o) {
		return this == o;
	}

	public synchronized int hashCode() {
		return System.identityHashCode(this);
	}
}
