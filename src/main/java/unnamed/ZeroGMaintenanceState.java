package unnamed;

/** The maintenance option the user chose: 1 add features, 2 remove features, 3 repair, 4 uninstall (0 none). */
public class ZeroGMaintenanceState {

	private static boolean optionChosen;
	private static boolean removing;
	/**
	 * Starts at 0 (none) until setMode stores one of the four options; nothing here checks the
	 * range.
	 */
	private static short mode;

	public static void setOptionChosen(boolean chosen) {
		optionChosen = chosen;
	}

	public static boolean isOptionChosen() {
		return optionChosen;
	}

	public static void setRemoving(boolean b) {
		removing = b;
	}

	public static boolean isRemoving() {
		return removing;
	}

	public static void setMode(short m) {
		mode = m;
	}

	public static short getMode() {
		return mode;
	}
}
