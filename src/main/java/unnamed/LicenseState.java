package unnamed;

import com.zerog.ia.installer.util.Preferences;

/**
 * The licence state of this copy of the designer. A copy is licensed only by a registered serial
 * number or a licence server; the rules that accept a serial number are not part of this build,
 * so no serial is accepted, and the licence server refuses. Without a licence the designer is an
 * evaluation copy.
 */
public class LicenseState {

	private static boolean licensed = false;
	/**
	 * Milliseconds since the epoch, set by onUserInput; zero until the first input.
	 */
	private static long lastUserInput;

	public static boolean isLicensed() {
		return licensed;
	}

	/** Whether the user chose a licence server in the registration settings. */
	public static boolean usesLicenseServer() {
		// Must be the same key as LicenseServerSettings.ENABLED_KEY. It is off when never saved.
		return Preferences.getInstance().getBoolean("designer.license.server.enabled", false);
	}

	public static boolean isLicenseServerMode() {
		return usesLicenseServer();
	}

	/** Notes the user's last key press or click, so the licence server sees the seat in use. */
	public static void onUserInput() {
		lastUserInput = System.currentTimeMillis();
	}

	/** A licence that allows command-line builds only; an evaluation copy has no such limit. */
	public static boolean isCmdBuildOnly() {
		return false;
	}

	/** A licence that allows collaboration (editing only); an evaluation copy has no such limit. */
	public static boolean isCollaborationOnly() {
		return false;
	}

	/** Reads the state again after a registration attempt. */
	public static void refresh() {
		// Always ends unlicensed: nothing in this class ever sets licensed to true.
		licensed = false;
	}
}
