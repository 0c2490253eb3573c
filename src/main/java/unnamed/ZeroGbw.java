package unnamed;

import java.util.Vector;

/** The VMs this installer run has installed (ZeroGInstalledVM records), kept for the rest of the run. */
public class ZeroGbw {

	private static final ZeroGbw instance = new ZeroGbw();

	private final Vector vms = new Vector();

	public static ZeroGbw g() {
		return instance;
	}

	public void a(ZeroGInstalledVM vm) {
		vms.addElement(vm);
	}
}
