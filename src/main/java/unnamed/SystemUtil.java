package unnamed;

/** PlatformUtil under the name the main-class card uses. */
public class SystemUtil
{
	public static final boolean isMac = PlatformUtil.isMacOS;

	public static String joinPath(String dir, String name)
	{
		return PlatformUtil.joinPath(dir, name);
	}
}
