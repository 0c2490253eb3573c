package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names of the features the
 * preference screens ask about. This edition defines none of them, so each stays off.
 */
public class Features extends FeatureCheck {

	public static final int MULTIPLE_BUILD_CONFIGURATIONS = 21;
	public static final int COMMAND_LINE_BUILDS = 22;
	public static final int INSTALL_TASK_VIEW = 23;
	/** The Build task's features (S3): the professional build tabs, localized builds, VM packs, the list of build targets. */
	public static final int PROFESSIONAL = 151;
	public static final int LOCALIZED = 152;
	public static final int VM_PACKS = 153;
	public static final int buildTargetList = 154;
	public static final int EXISTING_FILE_SOURCE = 45;
	public static final int EXPAND_EXISTING_ARCHIVE = 46;
	public static final int BUILD_OUTPUT_LOCATION = 101;
	public static final int INSTALL_LOG = 102;
	public static final int UNIX_UI_MODES = 103;
	public static final int SERVICE_SUPPORT = 104;

	/**
	 * Returns false for every constant in this class, since FeatureCheck enables none.
	 */
	public static boolean isAvailable(int feature) {
		return isEnabled(feature);
	}

	/**
	 * This is an overload, not an override. A long argument picks it and is narrowed to int,
	 * keeping only the low 32 bits.
	 */
	public static boolean isEnabled(long feature) {
		return isEnabled((int) feature);
	}
}
