/*
 * Finds the installer's VM component and uses it either to judge whether its install rules pass or
 * to register an installed VM with ZeroGInstalledVMs. The rule check first scans the installer's
 * top-level install components and then falls back to walking each install set into its bundles
 * and their nested bundles. Registration uses only the top-level scan. One shared instance keeps
 * the Installer it received on the first getInstance call.
 */
package unnamed;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.VMComponent;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

public class ZeroGVMComponentFinder {
    private static ZeroGVMComponentFinder instance;
    private Installer installer = null;

    /**
     * The installer argument is used only on the first call; every later call returns that same
     * instance and ignores its argument.
     */
    public static ZeroGVMComponentFinder getInstance(Installer installer) {
        if (instance == null) {
            instance = new ZeroGVMComponentFinder(installer);
        }
        return instance;
    }

    private ZeroGVMComponentFinder(Installer installer) {
        this.installer = installer;
    }

    /**
     * Returns false when no VM component is found at either level or when the component has no
     * install parents; otherwise it returns the result of its own rule evaluation.
     */
    public boolean passesInstallRules() {
        InstallPiece vmComponent = findVmComponent();
        if (vmComponent == null) {
            vmComponent = findVmComponentInBundles();
            if (vmComponent == null) {
                return false;
            }
        }

        Vector parents = vmComponent.getInstallParentsVector();

        if (parents == null || parents.size() == 0) {
            return false;
        } else {
            return vmComponent.evalInstallRules(null);
        }
    }

    /**
     * Gathers the bundles that are direct children of each top-level InstallSet and then flattens
     * them into components; it returns null when no set holds a bundle.
     */
    private VMComponent findVmComponentInBundles() {
        Enumeration enu = installer.getInstallChildren();
        Vector sets = new Vector();
        Vector bundles = new Vector();
        if (enu == null) {
            return null;
        }
        while (enu.hasMoreElements()) {
            Object child = enu.nextElement();
            if (child instanceof InstallSet) {
                InstallSet set = (InstallSet) child;
                sets.add(set);
                Enumeration bundleChildren = set.getInstallChildren();
                if (bundleChildren != null) {
                    while (bundleChildren.hasMoreElements()) {
                        Object bundleChild = bundleChildren.nextElement();
                        if (bundleChild instanceof InstallBundle) {
                            InstallBundle bundle = (InstallBundle) bundleChild;
                            bundles.add(bundle);
                        }
                    }
                }
            }
        }

        if (bundles.isEmpty()) {
            return null;
        }
        HashSet componentSet = new HashSet();
        Enumeration bundlesEnu = bundles.elements();

        while (bundlesEnu.hasMoreElements()) {
            Object obj = bundlesEnu.nextElement();
            if (obj instanceof InstallBundle) {
                InstallBundle bundle = (InstallBundle) obj;
                collectComponents(componentSet, bundle);
            }
        }

        // HashSet iteration order is unspecified, so if several VM components exist, which one is
        // returned is not fixed.
        for (Object componentObj : componentSet) {
            if (componentObj instanceof InstallComponent) {
                InstallComponent component = (InstallComponent) componentObj;
                if (component instanceof VMComponent) {
                    return (VMComponent) component;
                }
            }
        }
        return null;
    }

    /**
     * Adds every InstallComponent under the bundle to set, recursing into nested bundles, and
     * returns the same set it was given; the HashSet drops a component that is reached twice.
     */
    private HashSet collectComponents(HashSet set, InstallBundle bundle) {
        if (bundle == null) {
            return set;
        }
        Enumeration children = bundle.getInstallChildren();
        while (children.hasMoreElements()) {
            Object obj = children.nextElement();
            if (obj instanceof InstallBundle) {
                InstallBundle childBundle = (InstallBundle) obj;
                collectComponents(set, childBundle);
            } else if (obj instanceof InstallComponent) {
                InstallComponent component = (InstallComponent) obj;
                set.add(component);
            }
        }
        return set;
    }

    /**
     * Returns the first VMComponent among the installer's top-level components; each element is
     * cast to InstallComponent, so any other type there throws ClassCastException.
     */
    private VMComponent findVmComponent() {
        Enumeration comps = installer.getInstallComponents();
        while (comps.hasMoreElements()) {
            InstallComponent comp = (InstallComponent) comps.nextElement();
            if (comp instanceof VMComponent) {
                return (VMComponent) comp;
            }
        }
        return null;
    }

    /**
     * Records the vendor on the top-level VM component before creating its installed-VM data; a VM
     * component held only inside bundles is not found here.
     */
    public void registerVmComponent(String vendor) {
        VMComponent vmComponent = findVmComponent();
        if (vmComponent == null) {
            // When no component is found it only reports to standard error; nothing is added to
            // ZeroGInstalledVMs.
            System.err.println("VM COMPONENT WAS NULL, WILL NOT BE REGISTERED");
        } else {
            vmComponent.recordVendor(vendor);
            ZeroGInstalledVM vmData = vmComponent.newInstalledVM();
            // The installer's uninstall-JRE setting is copied onto the VM data before that data is
            // passed to ZeroGInstalledVMs.getInstance().
            vmData.setUninstallJRE(installer.getUninstallJRE());
            ZeroGInstalledVMs.getInstance().add(vmData);
        }
    }
}
