package unnamed;

import java.util.Vector;

/** The VMs this installer run has installed (ZeroGInstalledVM records), kept for the rest of the run. */
public class ZeroGInstalledVMs {

	/**
	 * One list is created when the class loads and shared for the run. Vector synchronizes each
	 * add, and nothing removes a record.
	 */
	private static final ZeroGInstalledVMs instance = new ZeroGInstalledVMs();

	private final Vector vms = new Vector();

	public static ZeroGInstalledVMs getInstance() {
		return instance;
	}

	public void add(ZeroGInstalledVM vm) {
		vms.addElement(vm);
	}
}
