package unnamed;

/**
 * Whether the code runs inside the designer (rather than in a built installer).
 */
public class DesignerMode {

	/**
	 * False until something turns it on, so code acts as in a built installer.
	 */
	private static boolean enabled = false;

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
