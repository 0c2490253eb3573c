package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget.BuildPlatform;

/** The build card's platform choices (ZeroGBuildPlatformChoices) under the names the build card uses. */
public class BuildSelectionController extends ZeroGBuildPlatformChoices
{
	public BuildSelectionController(BuildTargetEditor view)
	{
		super(view);
	}

	public BuildConfiguration getConfiguration()
	{
		return a();
	}

	public void setConfiguration(BuildConfiguration configuration)
	{
		a(configuration);
	}

	public boolean hasTargets(BuildPlatform platform)
	{
		return a(platform);
	}

	public boolean hasTargetsWithoutVM(BuildPlatform platform)
	{
		return b(platform);
	}

	public boolean isBuildNoVM(BuildPlatform platform)
	{
		return d(platform);
	}

	public boolean checkBuildWithVM(BuildPlatform platform)
	{
		return e(platform);
	}

	public void updateVmTargets()
	{
		b();
	}

	public void refreshPlatforms()
	{
		c();
	}

	public boolean needsSetup()
	{
		return d();
	}

	public void applyBuildOption(BuildPlatform platform, boolean enabled)
	{
		a(platform, enabled);
	}

	public void applyNoVMOption(BuildPlatform platform, boolean enabled)
	{
		b(platform, enabled);
	}
}
