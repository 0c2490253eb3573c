package unnamed;

import com.zerog.ia.installer.VMComponent;

/** The record of a VM an installer installs: its component, its vendor, and whether its uninstaller removes it. */
public class ZeroGInstalledVM {

	private final VMComponent component;
	private final String vendor;
	private boolean uninstallJRE;

	/**
	 * The uninstall flag starts false until setUninstallJRE is called.
	 */
	public ZeroGInstalledVM(VMComponent component, String vendor) {
		this.component = component;
		this.vendor = vendor;
	}

	/** Whether the uninstaller removes the VM too (the project's uninstallJRE setting). */
	public void setUninstallJRE(boolean uninstallJRE) {
		this.uninstallJRE = uninstallJRE;
	}
}
