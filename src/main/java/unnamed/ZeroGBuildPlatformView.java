package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.util.Vector;

/**
 * View driven by ZeroGBuildPlatformChoices, which calls refreshState() after each flag change it
 * makes through a platform.
 */
public abstract interface ZeroGBuildPlatformView
{
	// Sets whether the target is built with a bundled VM.
	public abstract void setBuildWithVM(BuildTarget target, boolean enabled);

	// Receives the platforms whose VM builds had to be switched off.
	public abstract void setVmPlatforms(Vector platformNames);

	// Sets the bundled VM of the target.
	public abstract void setBundledVM(BuildTarget target, String bundledVM);

	// Sets whether the target is built without a VM.
	public abstract void setBuildNoVM(BuildTarget target, boolean enabled);

	/**
	 * Called by ZeroGBuildPlatformChoices; its meaning comes from the implementing view.
	 */
	public abstract void refreshButtons();

	/**
	 * Runs after every single flag change, so switching one platform can bring several calls in a
	 * row.
	 */
	public abstract void refreshState();
}
