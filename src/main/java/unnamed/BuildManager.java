/*
 * Gives BuildRunner's members the wizard's names; each method passes its arguments on. The
 * constructor is package-private, so instances come from BuildRunner.forInstaller, which makes one
 * per project.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.Installer;

import java.awt.Frame;
import java.util.Observer;
import java.util.Vector;

/** The wizard's names for the project's BuildRunner. */
public class BuildManager extends BuildRunner {

	BuildManager(Installer installer) {
		super(installer);
	}

	/**
	 * Returns that shared runner, typed as BuildRunner.
	 */
	public static BuildRunner getInstance(Installer installer) {
		return forInstaller(installer);
	}

	public void addBuildObserver(Observer observer) {
		attach(observer);
	}

	public void removeBuildObserver(Observer observer) {
		detach(observer);
	}

	public void build(Frame owner, BuildStatus status, boolean threaded, Vector configurations, BuildConfiguration selected) {
		runBuild(owner, status, threaded, configurations, selected);
	}
}
