package com.zerog.ia.designer.build;

import com.zerog.ia.installer.Tag;
import java.util.Vector;

/**
 * A build configuration: a named set of installers (build targets) with their output location, distribution forms, the tags that filter what goes in, and the locales built; "add to project build" marks it for "Build Project".
 */
public class BuildConfiguration {

	private String name = "";
	private String buildOutputLocation = "";
	private boolean addToProjectBuild;
	private Vector buildTargets = new Vector();
	private Vector tags = new Vector();
	private BuildDistribution buildDistribution;
	private RelatedProjectSettings relatedProjectSettings;

	public BuildConfiguration() {
		buildDistribution = new BuildDistribution();
		relatedProjectSettings = new RelatedProjectSettings();
		// A new configuration takes part in "Build Project" until this is turned off.
		addToProjectBuild = true;
	}

	/** The platforms the build screens list, each with a row of its own. */
	private static final BuildTarget.BuildPlatform[] LISTED_PLATFORMS = { BuildTarget.WINDOWS_BUILD_PLATFORM, BuildTarget.MAC_BUILD_PLATFORM,
			BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.SOLARIS_BUILD_PLATFORM, BuildTarget.AIX_BUILD_PLATFORM, BuildTarget.HPUX_BUILD_PLATFORM,
			BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, BuildTarget.PURE_JAVA_BUILD_PLATFORM };

	/**
	 * A new configuration with a target for each platform the build screens list, only the one of
	 * the platform the designer runs on built (without VM); null when the name is not valid.
	 */
	public static BuildConfiguration generateNewBuildConfiguration(String name) {
		if (!isValidName(name)) {
			return null;
		}
		BuildConfiguration configuration = new BuildConfiguration();
		// Stored trimmed: " Beta " becomes "Beta".
		configuration.setName(name.trim());
		// Compared by identity below. Running on a platform outside the list leaves every target
		// with nothing to build.
		BuildTarget.BuildPlatform running = new com.zerog.ia.designer.customizers.BuildTargetUIController().getRunningPlatform();
		for (int i = 0; i < LISTED_PLATFORMS.length; i++) {
			BuildTarget target = new BuildTarget(LISTED_PLATFORMS[i]);
			target.setBuildNoVM(LISTED_PLATFORMS[i] == running);
			configuration.addBuildTarget(target);
		}
		return configuration;
	}

	/** A copy of the configuration under another name, with copies of its targets. */
	public static BuildConfiguration generateCopyOfBuildConfiguration(BuildConfiguration original, String name) {
		if (!isValidName(name)) {
			return null;
		}
		BuildConfiguration copy = new BuildConfiguration();
		copy.setName(name.trim());
		copy.setBuildOutputLocation(original.getBuildOutputLocation());
		copy.setAddToProjectBuild(original.isAddToProjectBuild());
		// New Vectors holding the same elements: adding to or removing from the copy's lists
		// leaves the original's alone, but the Tag objects are shared.
		copy.setTags(new Vector(original.getTags()));
		copy.getRelatedProjectSettings().setLocalesToBuild(new Vector(original.getRelatedProjectSettings().getLocalesToBuild()));
		BuildDistribution from = original.getBuildDistribution();
		BuildDistribution to = copy.getBuildDistribution();
		to.setWantWebInstaller(from.isWantWebInstaller());
		to.setWantCdRomInstaller(from.isWantCdRomInstaller());
		to.setWantMergeModule(from.isWantMergeModule());
		to.setMergeModuleReadOnly(from.isMergeModuleReadOnly());
		to.setWantOptimizationByPlatformWeb(from.isWantOptimizationByPlatformWeb());
		to.setWantOptimizationByPlatformCdRom(from.isWantOptimizationByPlatformCdRom());
		to.setWantOptimizationByPlatformMerge(from.isWantOptimizationByPlatformMerge());
		to.setWebPageLanguage(from.getWebPageLanguage());
		to.setSuggestedMedias(from.getSuggestedMedias());
		for (int i = 0; i < original.getBuildTargets().size(); i++) {
			BuildTarget target = (BuildTarget) original.getBuildTargets().elementAt(i);
			// Only the platform, output folder, the two build flags and the bundled VM carry over;
			// anything else starts at the constructor's values.
			BuildTarget t = new BuildTarget(target.getPlatformType());
			t.setOutputDir(target.getOutputDir());
			t.setBuildNoVM(target.getBuildNoVM());
			t.setBuildWithVM(target.getBuildWithVM());
			t.setBundledVM(target.getBundledVM());
			copy.addBuildTarget(t);
		}
		return copy;
	}

	/** A configuration name is not empty and holds no character a folder name may not hold. */
	public static boolean isValidName(String name) {
		// A name of only spaces is not valid.
		if (name == null || name.trim().length() == 0) {
			return false;
		}
		// Checked on the untrimmed name, with spaces allowed anywhere: "Release 2" is valid, "a/b"
		// is not.
		String invalid = "\\/:*?\"<>|";
		for (int i = 0; i < invalid.length(); i++) {
			if (name.indexOf(invalid.charAt(i)) >= 0) {
				return false;
			}
		}
		return true;
	}

	/** Adds a target; returns its index. */
	public int addBuildTarget(BuildTarget target) {
		buildTargets.addElement(target);
		// The index holds only until a target is removed or the vector is replaced.
		return buildTargets.size() - 1;
	}

	/** The targets that build at least one installer. */
	public int getNumberOfBuildTargetsToBeBuild() {
		int count = 0;
		for (int i = 0; i < buildTargets.size(); i++) {
			BuildTarget target = (BuildTarget) buildTargets.elementAt(i);
			// A target building both forms still counts once.
			if (target.getBuildNoVM() || target.getBuildWithVM()) {
				count++;
			}
		}
		return count;
	}

	/** The installers the targets build (one without and one with a VM each, as chosen). */
	public int getNumberOfInstallers() {
		int count = 0;
		for (int i = 0; i < buildTargets.size(); i++) {
			BuildTarget target = (BuildTarget) buildTargets.elementAt(i);
			// Targets (no VM and with VM) and (no VM only) give 3 installers but 2 targets to
			// build.
			count += (target.getBuildNoVM() ? 1 : 0) + (target.getBuildWithVM() ? 1 : 0);
		}
		return count;
	}

	public void associateTagToConfiguration(Tag tag) {
		// contains compares with equals, so adding an equal tag again keeps a single entry.
		if (!tags.contains(tag)) {
			tags.addElement(tag);
		}
	}

	public void removeTagFromConfiguration(Tag tag) {
		tags.removeElement(tag);
	}

	public boolean isThisTagPresentInBuildConfiguration(Tag tag) {
		return tags.contains(tag);
	}

	public String toString() {
		return name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBuildOutputLocation() {
		return buildOutputLocation;
	}

	public void setBuildOutputLocation(String buildOutputLocation) {
		this.buildOutputLocation = buildOutputLocation;
	}

	public boolean isAddToProjectBuild() {
		return addToProjectBuild;
	}

	public void setAddToProjectBuild(boolean addToProjectBuild) {
		this.addToProjectBuild = addToProjectBuild;
	}

	/** The configuration's targets for the platform. */
	public BuildTarget[] getBuildTargets(BuildTarget.BuildPlatform platform) {
		Vector found = new Vector();
		for (int i = 0; i < buildTargets.size(); i++) {
			// Platforms are compared by identity.
			if (((BuildTarget) buildTargets.elementAt(i)).getPlatformType() == platform) {
				found.addElement(buildTargets.elementAt(i));
			}
		}
		// An empty array when the configuration has no target for the platform.
		return (BuildTarget[]) found.toArray(new BuildTarget[found.size()]);
	}

	public Vector getBuildTargets() {
		// The live vector: changes to it change the configuration.
		return buildTargets;
	}

	public void setBuildTargets(Vector buildTargets) {
		// Stored as given, so the caller's vector becomes the configuration's own.
		this.buildTargets = buildTargets;
	}

	public Vector getTags() {
		return tags;
	}

	public void setTags(Vector tags) {
		this.tags = tags;
	}

	public BuildDistribution getBuildDistribution() {
		return buildDistribution;
	}

	public void setBuildDistribution(BuildDistribution buildDistribution) {
		this.buildDistribution = buildDistribution;
	}

	public RelatedProjectSettings getRelatedProjectSettings() {
		return relatedProjectSettings;
	}

	public void setRelatedProjectSettings(RelatedProjectSettings relatedProjectSettings) {
		this.relatedProjectSettings = relatedProjectSettings;
	}

}
