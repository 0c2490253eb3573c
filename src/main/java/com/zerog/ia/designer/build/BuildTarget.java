package com.zerog.ia.designer.build;

import java.util.Vector;

/**
 * One installer a build configuration makes: a platform, the output folder below the configuration's output location, and whether it is built without a Java VM, with a bundled VM (and which VM pack), or both.
 */
public class BuildTarget {

	private int type;
	private String outputDir = "";
	private boolean buildNoVM;
	private boolean buildWithVM;
	private String bundledVM;

	/** A platform installers are built for. */
	public static class BuildPlatform {

		private int type;
		private String typeName;
		/**
		 * Starts empty. The platforms are shared static instances, so VMs set here are seen by
		 * every target and in every list from getAvailableBuildPlatforms.
		 */
		private Vector bundledVMs = new Vector();

		/**
		 * Package-private, so the platforms are only the constants below.
		 */
		BuildPlatform(int type, String typeName) {
			this.type = type;
			this.typeName = typeName;
		}

		public int getType() {
			return type;
		}

		public String getTypeName() {
			return typeName;
		}

		/** The VM packs that can be bundled with installers for this platform. */
		public Vector getBundledVMs() {
			return bundledVMs;
		}

		public void setBundledVMs(Vector bundledVMs) {
			this.bundledVMs = bundledVMs;
		}

		public String toString() {
			return typeName;
		}

		/** The platform's number in the designer's platform list. */
		public int platformCode() {
			// Indexes PLATFORM_CODES by type, so the array must stay in the order of types 0 to 8;
			// any other type throws ArrayIndexOutOfBoundsException.
			return PLATFORM_CODES[type];
		}
	}

	/** The platform numbers of the build platforms, by type (Windows 6, Mac OS X 20, Linux 10, ...). */
	private static final int[] PLATFORM_CODES = { 6, 20, 10, 4, 11, 9, 7, 0, 15 };

	public static final BuildPlatform WINDOWS_BUILD_PLATFORM = new BuildPlatform(0, "Windows");
	public static final BuildPlatform MAC_BUILD_PLATFORM = new BuildPlatform(1, "Mac OS X");
	public static final BuildPlatform LINUX_BUILD_PLATFORM = new BuildPlatform(2, "Linux");
	public static final BuildPlatform SOLARIS_BUILD_PLATFORM = new BuildPlatform(3, "Solaris");
	public static final BuildPlatform AIX_BUILD_PLATFORM = new BuildPlatform(4, "AIX");
	public static final BuildPlatform HPUX_BUILD_PLATFORM = new BuildPlatform(5, "HP-UX");
	public static final BuildPlatform GENERIC_UNIX_BUILD_PLATFORM = new BuildPlatform(6, "Other Unix");
	public static final BuildPlatform UNIX_ALL_BUILD_PLATFORM = new BuildPlatform(7, "Unix (all)");
	public static final BuildPlatform PURE_JAVA_BUILD_PLATFORM = new BuildPlatform(8, "Pure Java");

	private static final BuildPlatform[] PLATFORMS = { WINDOWS_BUILD_PLATFORM, MAC_BUILD_PLATFORM, LINUX_BUILD_PLATFORM,
			SOLARIS_BUILD_PLATFORM, AIX_BUILD_PLATFORM, HPUX_BUILD_PLATFORM, GENERIC_UNIX_BUILD_PLATFORM,
			UNIX_ALL_BUILD_PLATFORM, PURE_JAVA_BUILD_PLATFORM };

	/**
	 * Makes a new Vector on each call, so callers can reorder or remove entries without changing
	 * PLATFORMS.
	 */
	public static Vector getAvailableBuildPlatforms() {
		return new Vector(java.util.Arrays.asList(PLATFORMS));
	}

	public BuildTarget() {
		this(WINDOWS_BUILD_PLATFORM);
	}

	public BuildTarget(BuildPlatform platform) {
		type = platform.getType();
		// Spaces become underscores: "Mac OS X" gives "Mac_OS_X", and "Unix (all)" gives
		// "Unix_(all)".
		outputDir = platform.getTypeName().replace(' ', '_');
		// A new target builds only the installer without a VM; buildWithVM starts false and
		// bundledVM null.
		buildNoVM = true;
	}

	public BuildPlatform getPlatformType() {
		for (int i = 0; i < PLATFORMS.length; i++) {
			if (PLATFORMS[i].getType() == type) {
				return PLATFORMS[i];
			}
		}
		// A type that matches no platform reads as Windows, while getType still returns the stored
		// number.
		return WINDOWS_BUILD_PLATFORM;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Changes only the number; outputDir keeps the folder named for the former platform.
		this.type = type;
	}

	public String getOutputDir() {
		return outputDir;
	}

	public void setOutputDir(String outputDir) {
		this.outputDir = outputDir;
	}

	public boolean getBuildNoVM() {
		return buildNoVM;
	}

	public boolean isBuildNoVM() {
		return buildNoVM;
	}

	public void setBuildNoVM(boolean buildNoVM) {
		this.buildNoVM = buildNoVM;
	}

	public boolean getBuildWithVM() {
		return buildWithVM;
	}

	public boolean isBuildWithVM() {
		return buildWithVM;
	}

	public void setBuildWithVM(boolean buildWithVM) {
		this.buildWithVM = buildWithVM;
	}

	public String getBundledVM() {
		return bundledVM;
	}

	public void setBundledVM(String bundledVM) {
		this.bundledVM = bundledVM;
	}

}
