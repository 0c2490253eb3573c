package unnamed;

import com.zerog.ia.installer.InstallComponent;
import com.zerog.registry.UUID;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * The uninstall log: what this run installed, by component. It is kept as the install registry
 * (registry.xml, see ZeroGRegistryReader) in the installation's UninstallerData folder, where a
 * later run finds that the product is installed and the uninstaller finds what to remove.
 */
public class ZeroGUninstallLog {

	public static final String FOLDER = "UninstallerData";

	/**
	 * One log per JVM, so every addEntry call lands here.
	 */
	private static final ZeroGUninstallLog instance = new ZeroGUninstallLog();
	/**
	 * Entries keep their insertion order, and write adds them to the registry in that order.
	 */
	private final Vector entries = new Vector();

	public static ZeroGUninstallLog getInstance() {
		return instance;
	}

	public void addEntry(ZeroGUninstallFileEntry entry) {
		entries.addElement(entry);
	}

	/** Adds this run's entries to the registry in the folder (entries of earlier runs stay) and writes it. */
	public void write(File folder, String productId) throws IOException {
		// The folder is made before reading, so a first install has somewhere to write.
		folder.mkdirs();
		ZeroGInstallRegistry registry = new ZeroGRegistryReader().read(folder.getPath());
		for (int i = 0; i < entries.size(); i++) {
			ZeroGUninstallFileEntry e = (ZeroGUninstallFileEntry) entries.elementAt(i);
			if (!e.shouldUninstall) {
				continue;
			}
			ZeroGRegistryComponent component = componentOf(registry, e.component, productId);
			// A path already listed under the component is not added again, so a repeated write
			// adds no duplicates.
			if (lists(component, e.path)) {
				continue;
			}
			ZeroGRegistryEntry entry = registry.createEntry();
			entry.setInstalled(true);
			entry.setType(e.file ? "file" : "folder");
			// The name is the last path element, for example /opt/app/lib/a.jar gives a.jar.
			entry.setName(new File(e.path).getName());
			entry.setInstallationPath(e.path);
			registry.addEntry(entry, component, false);
		}
		ZeroGRegistryWriter.getInstance().write(registry, false);
	}

	private static boolean lists(ZeroGRegistryComponent component, String path) {
		for (int j = 0; j < component.entries.size(); j++) {
			if (path.equals(((ZeroGRegistryEntry) component.entries.elementAt(j)).installationPath)) {
				return true;
			}
		}
		return false;
	}

	private static ZeroGRegistryComponent componentOf(ZeroGInstallRegistry registry, InstallComponent c, String productId) {
		// A null or empty unique id falls back to the product id, so all such components share one
		// registry component.
		String id = c != null && c.getUniqueId() != null && c.getUniqueId().length() > 0 ? c.getUniqueId() : productId;
		UUID uuid;
		try {
			uuid = UUID.fromString(id);
		} catch (IllegalArgumentException e) {
			// An id that is not a UUID is turned into a name-based UUID from its bytes, so the
			// same id maps to the same UUID every run.
			uuid = UUID.fromString(java.util.UUID.nameUUIDFromBytes(id.getBytes()).toString());
		}
		java.util.Enumeration found = registry.getComponents(uuid);
		// If several components share the UUID, the first one found is used.
		if (found.hasMoreElements()) {
			return (ZeroGRegistryComponent) found.nextElement();
		}
		// The version is major.minor.revision.subRevision, for example 2.1.0.3. With no component,
		// it is empty.
		ZeroGRegistryComponent component = new ZeroGRegistryComponent(uuid, c != null ? c.getVersionMajor() + "." + c.getVersionMinor() + "." + c.getVersionRevision() + "." + c.getVersionSubRevision() : "");
		registry.components.addElement(component);
		return component;
	}

	/** Whether the folder holds an install registry with something installed: the product is already installed. */
	public static boolean isInstalled(File folder) {
		try {
			return !installedPaths(folder).isEmpty() || !new ZeroGRegistryReader().read(folder.getPath()).components.isEmpty();
		} catch (IOException e) {
			return false;
		}
	}

	/** The paths the registry in the folder lists, in the order they were installed. */
	public static Vector installedPaths(File folder) throws IOException {
		Vector paths = new Vector();
		ZeroGInstallRegistry registry = new ZeroGRegistryReader().read(folder.getPath());
		for (int i = 0; i < registry.components.size(); i++) {
			ZeroGRegistryComponent component = (ZeroGRegistryComponent) registry.components.elementAt(i);
			for (int j = 0; j < component.entries.size(); j++) {
				ZeroGRegistryEntry entry = (ZeroGRegistryEntry) component.entries.elementAt(j);
				// Entries not marked installed are left out.
				if (entry.installed) {
					paths.addElement(entry.installationPath);
				}
			}
		}
		return paths;
	}

	/** Takes the paths out of the registry in the folder, and the components left with none (removed features), and writes it. */
	public static void forget(File folder, Vector paths) throws IOException {
		ZeroGInstallRegistry registry = new ZeroGRegistryReader().read(folder.getPath());
		// Both loops run backwards, so removing an element does not shift the ones still to visit.
		for (int i = registry.components.size() - 1; i >= 0; i--) {
			ZeroGRegistryComponent component = (ZeroGRegistryComponent) registry.components.elementAt(i);
			for (int j = component.entries.size() - 1; j >= 0; j--) {
				if (paths.contains(((ZeroGRegistryEntry) component.entries.elementAt(j)).installationPath)) {
					component.entries.removeElementAt(j);
				}
			}
			// A component that was already empty is also removed, even if no path matched.
			if (component.entries.isEmpty()) {
				registry.components.removeElementAt(i);
			}
		}
		ZeroGRegistryWriter.getInstance().write(registry, false);
	}

	/** The ids of the components the registry in the folder lists. */
	public static Vector installedComponentIds(File folder) throws IOException {
		Vector ids = new Vector();
		ZeroGInstallRegistry registry = new ZeroGRegistryReader().read(folder.getPath());
		for (int i = 0; i < registry.components.size(); i++) {
			ids.addElement(((ZeroGRegistryComponent) registry.components.elementAt(i)).id.toString());
		}
		return ids;
	}
}
