package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.util.Iterator;
import java.util.Vector;

/**
 * The platform options of one build configuration. It reads which platforms have targets and VMs
 * to bundle, and changes the VM options only through the view (ZeroGBuildPlatformView), which then
 * refreshes.
 */
public class ZeroGBuildPlatformChoices
{
	private ZeroGBuildPlatformView view;
	/**
	 * Must be set with setConfiguration(BuildConfiguration) before any other method runs, since they all
	 * dereference it.
	 */
	private BuildConfiguration configuration = null;
	private boolean hasVmTargets = false;

	public ZeroGBuildPlatformChoices(ZeroGBuildPlatformView view)
	{
		this.view = view;
	}

	public void setConfiguration(BuildConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public BuildConfiguration getConfiguration()
	{
		return configuration;
	}

	public boolean hasTargets(BuildTarget.BuildPlatform platform)
	{
		// Assumes getBuildTargets gives an array, possibly empty, and never null.
		return configuration.getBuildTargets(platform).length > 0;
	}

	public boolean hasTargetsWithoutVM(BuildTarget.BuildPlatform platform)
	{
		// True when the platform has a target and lists at least one VM to bundle.
		return (configuration.getBuildTargets(platform).length > 0) && (!hasNoBundledVMs(platform));
	}

	public boolean hasNoBundledVMs(BuildTarget.BuildPlatform platform)
	{
		// A null list and an empty list both count as having no entries.
		return (platform.getBundledVMs() == null) || (platform.getBundledVMs().size() <= 0);
	}

	public boolean isBuildNoVM(BuildTarget.BuildPlatform platform)
	{
		BuildTarget[] targets = configuration.getBuildTargets(platform);
		// Only the first target of a platform is consulted for its flags.
		return (targets.length > 0) ? targets[0].getBuildNoVM() : false;
	}

	// Turns the VM build off when the platform offers no VM to bundle.
	public boolean checkBuildWithVM(BuildTarget.BuildPlatform platform)
	{
		BuildTarget[] targets = configuration.getBuildTargets(platform);
		// Returns true only when the VM build is on and the platform lists VMs. With the flag on
		// but no VMs, the flag is switched off and false is returned.
		if ((targets.length > 0) && (targets[0].getBuildWithVM()))
			if ((platform.getBundledVMs() != null) && (platform.getBundledVMs().size() > 0))
				return true;
			else
				view.setBuildWithVM(targets[0], false);
		// No target, or the VM build flag off, also gives false without changing anything.
		return false;
	}

	// Switches off VM builds for platforms without VMs and reports those platforms.
	public void updateVmTargets()
	{
		// Every target of the configuration is checked, not just the first of each platform.
		Iterator iterator = configuration.getBuildTargets().iterator();
		Vector platformNames = new Vector();
		while (iterator.hasNext())
		{
			BuildTarget target = (BuildTarget) iterator.next();
			BuildTarget.BuildPlatform platform = target.getPlatformType();
			if ((target.getBuildWithVM()) && ((platform.getBundledVMs() == null) || (platform.getBundledVMs().size() <= 0)))
			{
				view.setBuildWithVM(target, false);
				String platformName = platform.getTypeName();
				// Several targets can share a platform, so names are added only once.
				if (!platformNames.contains(platformName))
					platformNames.add(platformName);
			}
		}
		if (platformNames.size() > 0)
		{
			// True means at least one VM build was switched off.
			hasVmTargets = true;
			// The view gets the names in the order first met. It is not called when nothing was
			// switched off.
			view.setVmPlatforms(platformNames);
		} else
		{
			// Reset so that a run with nothing to switch off clears the earlier value.
			hasVmTargets = false;
		}
	}

	public void refreshPlatforms()
	{
		// Index 1 skips each platform's first target, while UNIX_ALL starts at 0 so all its
		// targets count. Short-circuiting calls refreshButtons() at most once.
		if ((buildsFrom(BuildTarget.WINDOWS_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.LINUX_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.MAC_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.HPUX_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.AIX_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.PURE_JAVA_BUILD_PLATFORM, 1)) || 
				(buildsFrom(BuildTarget.UNIX_ALL_BUILD_PLATFORM, 0)) || 
				(buildsFrom(BuildTarget.SOLARIS_BUILD_PLATFORM, 1)))
			view.refreshButtons();
	}

	// True if any target from startIndex on builds with or without a VM.
	public boolean buildsFrom(BuildTarget.BuildPlatform platform, int startIndex)
	{
		BuildTarget[] targets = configuration.getBuildTargets(platform);
		// A startIndex at or past the number of targets gives false.
		if (targets.length > startIndex)
		{
			for (int i = startIndex; i < targets.length; i++)
				if ((targets[i].getBuildNoVM()) || (targets[i].getBuildWithVM()))
					return true;
			return false;
		}
		return false;
	}

	public void applyBuildOption(BuildTarget.BuildPlatform platform, boolean enabled)
	{
		BuildTarget[] targets = configuration.getBuildTargets(platform);
		// Only the first target of the platform is changed.
		if (targets.length > 0)
		{
			view.setBuildWithVM(targets[0], enabled);
			// A bundled VM is filled in only when enabling and none is set. It is the first listed
			// VM's name, or "" when the list is empty or its first entry is null.
			if ((enabled) && (targets[0].getBundledVM() == null))
				if ((platform.getBundledVMs() != null) && (platform.getBundledVMs().size() > 0))
				{
					ZeroGVMPack vm = (ZeroGVMPack) platform.getBundledVMs().elementAt(0);
					if (vm == null)
						view.setBundledVM(targets[0], "");
					else
						view.setBundledVM(targets[0], vm.getVMName());
				} else
				{
					view.setBundledVM(targets[0], "");
				}
		}
		// refreshState() runs even when the platform has no target.
		view.refreshState();
	}

	public void applyNoVMOption(BuildTarget.BuildPlatform platform, boolean enabled)
	{
		BuildTarget[] targets = configuration.getBuildTargets(platform);
		// As with the VM build, only the first target's flag is set.
		if (targets.length > 0)
			view.setBuildNoVM(targets[0], enabled);
		view.refreshState();
	}

	public boolean needsSetup()
	{
		// Missing VM lists are checked for only five platforms, while missing targets are checked
		// for eight.
		return (hasPlatformsWithoutVM()) || (hasMissingTargets());
	}

	private boolean hasPlatformsWithoutVM()
	{
		return (hasNoBundledVMs(BuildTarget.WINDOWS_BUILD_PLATFORM)) || 
				(hasNoBundledVMs(BuildTarget.LINUX_BUILD_PLATFORM)) || 
				(hasNoBundledVMs(BuildTarget.HPUX_BUILD_PLATFORM)) || 
				(hasNoBundledVMs(BuildTarget.AIX_BUILD_PLATFORM)) || 
				(hasNoBundledVMs(BuildTarget.SOLARIS_BUILD_PLATFORM));
	}

	private boolean hasMissingTargets()
	{
		return (configuration.getBuildTargets(BuildTarget.WINDOWS_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.LINUX_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.MAC_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.HPUX_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.AIX_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.PURE_JAVA_BUILD_PLATFORM).length == 0) || 
				(configuration.getBuildTargets(BuildTarget.SOLARIS_BUILD_PLATFORM).length == 0);
	}
}
