package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.io.File;

/**
 * One installer a build made: the folder it was written to and the file that starts it.
 */
public class ZeroGBuildOutput {

	private BuildTarget.BuildPlatform platform;
	private File outputFile;
	private File launchFile;
	private String name;

	/**
	 * The arguments are stored as given; none is checked for null.
	 */
	public ZeroGBuildOutput(BuildTarget.BuildPlatform platform, String name, File outputFile, File launchFile) {
		this.platform = platform;
		this.name = name;
		this.outputFile = outputFile;
		this.launchFile = launchFile;
	}

	public BuildTarget.BuildPlatform getPlatform() {
		return platform;
	}

	public File getOutputFile() {
		return outputFile;
	}

	public File getLaunchFile() {
		return launchFile;
	}

	/** As the Build screen lists it: the launcher's path below the output folder. */
	public String toString() {
		// The name passed to the constructor, unchanged.
		return name;
	}
}
