package unnamed;

import java.io.File;

/** The platform flags (PlatformUtil) under another name, with the name of the boot volume. */
public class PlatformInfo extends PlatformUtil {

	/** Whether windows keep a taller margin from the screen's bottom (the Mac's dock). */
	public static final boolean tallMargin = isMacOS;
	public static final boolean isOS400 = System.getProperty("os.name", "").equals("OS/400");
	/**
	 * Here isUnix excludes only Windows and OS/400, so the Mac counts as Unix in this class.
	 */
	public static final boolean isUnix = !isWindows && !isOS400;
	public static final boolean IS_MAC = isMacOS;
	public static final boolean IS_MAC_OS_X = isMacOSX;
	/** Whether the platform draws its controls with a visual theme (Windows). */
	public static final boolean isThemedPlatform = isWindows;
	/** Whether the designer's panels follow the platform's native look (TabLook: its own look). */
	public static final boolean useNativeLook = TabLook.isNativeLook();

	/** Whether the platform, desktop or display is small (shorter panels); the designer assumes not. */
	public static final boolean compactPlatform = false;
	public static final boolean compactDesktop = false;
	public static final boolean compactDisplay = false;

	/** The image of the file (or resource) named by a folder path ending in a separator and a name; null when there is none. */
	public static java.awt.Image loadImage(String path, String name) {
		// The path is joined by plain concatenation, so it must already end in a separator. A null
		// path counts as empty.
		String file = (path == null ? "" : path) + name;
		// A real file on disk is used first; only when there is none does GuiUtil.loadImage look
		// the name up.
		return new File(file).isFile() ? new javax.swing.ImageIcon(file).getImage() : GuiUtil.loadImage(file, null);
	}

	/** Before a web page is opened: the platform's desktop handler is used, nothing to prepare. */
	public static void prepareBrowserLaunch() {
	}

	/** The name of this platform, as the platform rules name it. */
	public static final String currentPlatform = System.getProperty("os.name", "");

	/** Architecture codes: the index of each name in ARCHITECTURE_NAMES. */
	private static final String[] ARCHITECTURE_NAMES = {"unknown", "x86", "ppc", "sparc", "pa-risc", "mips", "alpha", "s390", "arm", "ia64", "amd64", "ppc64", "aarch64"};

	/** Whether the processor's own architecture can be asked of the system (Windows reports it). */
	public static final boolean nativeArchitectureSupported = isWindows;

	/** The architecture code of this virtual machine. */
	public static final int currentArchitecture = architectureCode(System.getProperty("os.arch", ""));

	/** Whether the architecture is the virtual machine's and not to be asked of the system. */
	public static boolean isArchitectureFixed() {
		return !nativeArchitectureSupported;
	}

	/** The name of an architecture code; the display form is the name the rules store. */
	public static String getArchitectureName(int code, boolean display) {
		// A code out of range gives "unknown" instead of throwing.
		return code >= 0 && code < ARCHITECTURE_NAMES.length ? ARCHITECTURE_NAMES[code] : ARCHITECTURE_NAMES[0];
	}

	private static int architectureCode(String arch) {
		arch = arch.toLowerCase();
		// Common JVM aliases map to the table's names: x86_64 becomes amd64 (code 10) and i686
		// becomes x86 (code 1). Any name that does not match gives 0.
		if (arch.equals("x86_64")) {
			arch = "amd64";
		} else if (arch.equals("i386") || arch.equals("i486") || arch.equals("i586") || arch.equals("i686")) {
			arch = "x86";
		} else if (arch.equals("powerpc")) {
			arch = "ppc";
		}
		for (int i = 0; i < ARCHITECTURE_NAMES.length; i++) {
			if (ARCHITECTURE_NAMES[i].equals(arch)) {
				return i;
			}
		}
		return 0;
	}

	/** The name of the volume the system starts from: its first file-system root. */
	public static String getBootVolumeName() {
		File[] roots = File.listRoots();
		// Falls back to the file separator when the system lists no roots.
		return roots != null && roots.length > 0 ? roots[0].getPath() : File.separator;
	}
}
