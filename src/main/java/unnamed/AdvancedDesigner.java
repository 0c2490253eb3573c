package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.util.BuildInfo;
import com.zerog.util.IAResourceBundle;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * The advanced designer: its main window (a DesignerFrame), opened by the start class on a project
 * file or a new project, or by the wizard on the wizard's project.
 */
public class AdvancedDesigner extends DesignerFrame {

	/** The wizard passes false; the window opens the same way either way. */
	public AdvancedDesigner(boolean fromStart) {
		super();
	}

	/** The build number of this designer, with its release code when asked for. */
	public static String getBuildNumber(boolean withReleaseCode) {
		// Build "1" with release code '0' gives "1.0"; the char is appended as a character.
		return withReleaseCode ? BuildInfo.getBuildNumber() + "." + BuildInfo.getReleaseCode() : BuildInfo.getBuildNumber();
	}

	/** Opens the window on the project file; a path that does not exist yet names a new project's file. */
	public static void openProject(final String path) {
		// Runs on the event thread, where the window is built and shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				File file = new File(path).getAbsoluteFile();
				Installer installer = null;
				if (file.exists()) {
					// A project that exists but cannot be loaded ends the designer with status 1
					// instead of opening a window.
					installer = ProjectIO.loadProject(null, file, true, false);
					if (installer == null) {
						System.exit(1);
					}
					installer.setProjectFile(file);
				} else {
					installer = Installer.newInstaller(file, projectName(file));
				}
				launch(installer);
			}
		});
	}

	public static void openNewProject() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				launch(Installer.newInstaller(null, IAResourceBundle.getValue("Designer.Frame.untitled")));
			}
		});
	}

	private static String projectName(File file) {
		String name = file.getName();
		// The name is cut at the first dot, so "App.install.xml" gives "App". A name starting with
		// a dot is kept whole.
		int dot = name.indexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	private static AdvancedDesigner launch(Installer installer) {
		// The window is initialized before it gets its project, and completeLaunch runs only after
		// it is shown.
		AdvancedDesigner designer = new AdvancedDesigner(true);
		designer.initialize();
		designer.setObject(installer);
		designer.setVisible(true);
		designer.completeLaunch();
		return designer;
	}
}
