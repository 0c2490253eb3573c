package unnamed;

/** Whether the installer prints its debug output: set by -Dlax.debug.all=true (or -d). */
public class ZeroGDebug {

	public static boolean isDebugEnabled() {
		// Nothing is kept here, and each call asks DebugLog.
		return DebugLog.isEnabled();
	}
}
