package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.util.Vector;

/** The view a BuildSelectionController drives (ZeroGBuildPlatformView), as the build card implements it. */
public interface BuildTargetEditor extends ZeroGBuildPlatformView
{
	/**
	 * Each setter takes the build target whose setting changed, and the new value.
	 */
	void setBuildWithVM(BuildTarget target, boolean value);

	void setBundledVM(BuildTarget target, String value);

	void setBuildNoVM(BuildTarget target, boolean value);

	void setVmPlatforms(Vector platformNames);

	void refreshButtons();

	void refreshState();
}
