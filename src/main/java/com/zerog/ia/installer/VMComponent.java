package com.zerog.ia.installer;

/**
 * Project model: the vm component settings of a project, as the designer edits and saves it.
 */
public class VMComponent extends InstallComponent {

	/** The vendor of the VM this component installs, given when it is registered (ZeroGVMComponentFinder). */
	private String vmVendor;

	/**
	 * Until this is called the vendor is null, and newInstalledVM passes null on.
	 */
	public void recordVendor(String vendor) {
		vmVendor = vendor;
	}

	/** The registration record of the VM this component installs. */
	public unnamed.ZeroGInstalledVM newInstalledVM() {
		// Each call builds a new record with the vendor as last recorded.
		return new unnamed.ZeroGInstalledVM(this, vmVendor);
	}
}
