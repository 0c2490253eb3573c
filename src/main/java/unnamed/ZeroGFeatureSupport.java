/*
 * Finds the project's features that an earlier run installed. It reads the installed component ids
 * from the uninstaller data folder, then keeps each flattened bundle that directly holds a
 * component with one of those unique ids.
 */
package unnamed;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.LifeCycleManager;

import java.io.IOException;
import java.util.Vector;

/** Which of the project's features an earlier run installed: those with a component in the install registry. */
public class ZeroGFeatureSupport {

	public static Vector getInstalledFeatures(Installer installer) {
		Vector installed = new Vector();
		Vector ids;
		try {
			// If this read fails, the result is empty rather than an exception, so callers see no
			// installed features.
			ids = ZeroGUninstallLog.installedComponentIds(LifeCycleManager.getUninstallerDataFolder());
		} catch (IOException e) {
			return installed;
		}
		Vector features = installer.getBundleListFlattened();
		for (int i = 0; i < features.size(); i++) {
			InstallBundle feature = (InstallBundle) features.elementAt(i);
			Vector children = feature.getInstallChildrenVector();
			for (int j = 0; j < children.size(); j++) {
				Object child = children.elementAt(j);
				// Only direct children count, and the break adds each feature once, on its first
				// matching component.
				if (child instanceof InstallComponent && ids.contains(((InstallComponent) child).getUniqueId())) {
					installed.addElement(feature);
					break;
				}
			}
		}
		return installed;
	}
}
