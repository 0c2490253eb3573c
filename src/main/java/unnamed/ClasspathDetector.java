package unnamed;

import com.zerog.ia.installer.Installer;

/** The class path finder (ClasspathFinder) under the names the Install task uses. */
public class ClasspathDetector extends ClasspathFinder {

	public ClasspathDetector(Installer installer) {
		super(installer);
	}

	/** Puts the found files on the class path; the properties tab then shows it. */
	public void applyTo(Object propertiesTab) {
		applyClasspath();
		// Only a PropertiesContainer is refreshed. Any other tab is left as it is.
		if (propertiesTab instanceof PropertiesContainer) {
			((PropertiesContainer) propertiesTab).updateDashboard();
		}
	}
}
