package unnamed;

/**
 * Platform switches of the designer's windows and of its update.
 */
public class PlatformFlags {

	/** A platform where the designer may not replace its own files. */
	public static final boolean restrictedPlatform = false;

	/** A runtime (such as a read-only install) where the update cannot run. */
	public static final boolean restrictedRuntime = false;

	/** Whether this installation can run the critical-update process. */
	public static final boolean updateCapable = true;
}
