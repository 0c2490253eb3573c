package unnamed;

import com.zerog.registry.UUID;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The install registry of an installation: the components it installed and the files (entries)
 * of each, kept in the file registry.xml of its uninstaller folder (see ZeroGRegistryReader).
 */
public class ZeroGInstallRegistry {

	public static final String FILE_NAME = "registry.xml";

	final File file;
	final Vector components = new Vector();

	/**
	 * Only code in this package creates a registry.
	 */
	ZeroGInstallRegistry(File file) {
		this.file = file;
	}

	/** The components with this id, one per installed version. */
	public Enumeration getComponents(UUID id) {
		// A fresh Vector is used, so later changes to components do not reach the returned
		// enumeration. It is empty when no component matches, and ordered as added.
		Vector found = new Vector();
		for (int i = 0; i < components.size(); i++) {
			ZeroGRegistryComponent component = (ZeroGRegistryComponent) components.elementAt(i);
			if (component.id.equals(id)) {
				found.addElement(component);
			}
		}
		return found.elements();
	}

	public ZeroGRegistryEntry createEntry() {
		return new ZeroGRegistryEntry();
	}

	/** Adds the entry to the component; the flag is false in every call made. */
	public void addEntry(ZeroGRegistryEntry entry, ZeroGRegistryComponent component, boolean flag) {
		// Duplicates are not checked, so the same entry added twice is listed twice.
		component.entries.addElement(entry);
	}
}
