package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.util.Vector;

/**
 * The view a BuildSelectionController drives (ZeroGBuildPlatformView), under the names its implementers give
 * its methods.
 */
public interface BuildTargetEditor extends ZeroGBuildPlatformView
{
	void setBuildWithVM(BuildTarget target, boolean value);

	void setBundledVM(BuildTarget target, String value);

	void setBuildNoVM(BuildTarget target, boolean value);

	void setVmPlatforms(Vector platformNames);

	void refreshButtons();

	void refreshState();

	default void a(BuildTarget target, boolean enabled)
	{
		setBuildWithVM(target, enabled);
	}

	default void a(BuildTarget target, String bundledVM)
	{
		setBundledVM(target, bundledVM);
	}

	default void b(BuildTarget target, boolean enabled)
	{
		setBuildNoVM(target, enabled);
	}

	default void a(Vector platformNames)
	{
		setVmPlatforms(platformNames);
	}

	default void h()
	{
		refreshButtons();
	}

	default void p()
	{
		refreshState();
	}
}
