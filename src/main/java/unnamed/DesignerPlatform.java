package unnamed;

/** PlatformUtil's platform switches under the name the classpath card uses. */
public class DesignerPlatform
{
	/**
	 * Copied once at class load, so later changes in PlatformUtil are not seen.
	 */
	public static final boolean isMac = PlatformUtil.isMacOS;
	public static final boolean isMacOSX = PlatformUtil.isMacOSX;
}
