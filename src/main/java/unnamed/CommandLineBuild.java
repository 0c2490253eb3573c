package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;

import java.io.File;
import java.util.Vector;

/**
 * The command-line build (-b [options] project): opens the project and builds its installers
 * through its BuildRunner, with no window. Without an option it builds the configurations added to
 * the project build (as the Build screen's "Build Project"); -all builds every configuration, and
 * -config NAME (repeatable) the named ones. The messages go to the console and the build logs; a
 * failed build ends the designer with exit code 1.
 */
public class CommandLineBuild {

	public static void run(String[] args) {
		boolean all = false;
		Vector names = new Vector();
		String project = null;
		// args[0] is skipped; it is the -b that selected this build.
		for (int i = 1; i < args.length; i++) {
			if ("-all".equals(args[i]) || "/all".equals(args[i])) {
				all = true;
			} else if (("-config".equals(args[i]) || "/config".equals(args[i])) && i + 1 < args.length) {
				names.addElement(args[++i]);
			} else if (project == null && !args[i].startsWith("-")) {
				project = args[i];
			} else {
				System.err.println("The build option " + args[i] + " is not known.");
				UsagePrinter.printBuildUsage(System.err);
				System.exit(1);
			}
		}
		if (project == null) {
			System.err.println("No project file to build was given.");
			UsagePrinter.printBuildUsage(System.err);
			System.exit(1);
		}
		File file = new File(project).getAbsoluteFile();
		Installer installer = file.isFile() ? ProjectIO.loadProject(null, file, false, true) : null;
		if (installer == null) {
			System.err.println("The project " + file + " could not be opened.");
			System.exit(1);
		}

		Vector configurations = all ? installer.getBuildConfigurations() : installer.getConfigurationsEnabledForProjectBuild();
		// Named configurations replace both the -all and the project-build choices.
		if (!names.isEmpty()) {
			configurations = new Vector();
			for (int i = 0; i < names.size(); i++) {
				BuildConfiguration found = null;
				for (int j = 0; j < installer.getBuildConfigurations().size(); j++) {
					BuildConfiguration c = (BuildConfiguration) installer.getBuildConfigurations().elementAt(j);
					// Names match without regard to case; if several match, the last one is used.
					if (c.getName().equalsIgnoreCase((String) names.elementAt(i))) {
						found = c;
					}
				}
				if (found == null) {
					System.err.println("The project has no build configuration named " + names.elementAt(i) + ".");
					System.exit(1);
				}
				configurations.addElement(found);
			}
		}
		// Reached with an empty list only when nothing was named and the project has no
		// configurations for this choice.
		if (configurations.isEmpty()) {
			System.err.println("The project has no build configuration to build.");
			System.exit(1);
		}

		BuildStatus status = new BuildStatus();
		BuildRunner.forInstaller(installer).runBuild(null, status, false, configurations, (BuildConfiguration) configurations.elementAt(0));

		Vector platforms = BuildTarget.getAvailableBuildPlatforms();
		for (int i = 0; i < platforms.size(); i++) {
			Vector outputs = status.getOutputs((BuildTarget.BuildPlatform) platforms.elementAt(i));
			for (int j = 0; j < outputs.size(); j++) {
				System.out.println("Installer: " + ((ZeroGBuildOutput) outputs.elementAt(j)).getLaunchFile());
			}
		}
		System.out.println("Build log: " + BuildLogFile.getLogFile());
		// Only a result other than SUCCESS exits with 1; on success the method returns normally.
		if (status.getResultCode() != BuildStatus.SUCCESS) {
			System.err.println("The build failed.");
			System.exit(1);
		}
		System.out.println("The build succeeded.");
	}
}
