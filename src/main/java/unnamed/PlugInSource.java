package unnamed;

import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.ia.installer.util.PlugIn;
import com.zerog.ia.installer.util.PlugInType;
import com.zerog.ia.installer.util.Preferences;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Finds the plug-ins the Add Action dialog offers: the jars in the folders the preference
 * "designer.resource.paths.plugin" names (separated by the path separator or ';'). A jar whose
 * manifest says "Plugin-Type: panel" is a panel plug-in, any other an action plug-in.
 */
public class PlugInSource {

	public static final String PATHS_KEY = "designer.resource.paths.plugin";

	public Vector getPlugIns(AvailabilityType availabilityType) {
		Vector plugIns = new Vector();
		String paths = Preferences.getInstance().getString(PATHS_KEY, "");
		// Both the platform separator and ';' split the list, so a ';'-separated list works on
		// every platform. Empty entries are skipped.
		StringTokenizer tokens = new StringTokenizer(paths, File.pathSeparator + ";");
		while (tokens.hasMoreTokens()) {
			File folder = new File(tokens.nextToken().trim());
			File[] files = folder.listFiles();
			// A folder that is missing or cannot be listed gives null and is skipped.
			if (files == null) {
				continue;
			}
			// Sorting gives a stable order by path within each folder.
			java.util.Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile() && files[i].getName().toLowerCase().endsWith(".jar")) {
					plugIns.addElement(new PlugIn(files[i], typeOf(files[i])));
				}
			}
		}
		return plugIns;
	}

	private static PlugInType typeOf(File jar) {
		JarFile file = null;
		try {
			file = new JarFile(jar);
			Manifest manifest = file.getManifest();
			String type = manifest == null ? null : manifest.getMainAttributes().getValue("Plugin-Type");
			// Only "panel", in any case, makes a panel plug-in. A missing manifest, a missing
			// attribute or an unreadable jar all mean an action plug-in.
			return "panel".equalsIgnoreCase(type) ? PlugInType.PANEL : PlugInType.ACTION;
		} catch (IOException e) {
			return PlugInType.ACTION;
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
