package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.util.Vector;

/**
 * What a build made: the installers built for each platform, and how the build ended (1 = success).
 */
public interface ZeroGBuildOutputs {

	/** The installers (ZeroGBuildOutput) built for the platform; empty when none were. */
	Vector getOutputs(BuildTarget.BuildPlatform platform);

	/**
	 * 1 means the build succeeded; any other value means it did not.
	 */
	int getStatus();
}
