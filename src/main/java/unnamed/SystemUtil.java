package unnamed;

/** PlatformUtil under the name the main-class card uses. */
public class SystemUtil
{
	/**
	 * isMac and IS_MAC are the same flag under two names.
	 */
	public static final boolean isMac = PlatformUtil.isMacOS;

	public static String joinPath(String dir, String name)
	{
		return PlatformUtil.joinPath(dir, name);
	}

	public static final boolean IS_MAC = PlatformUtil.isMacOS;

	/** Whether the look and feel draws tab panes transparently (see ZeroGEnvironment). */
	public static final boolean TRANSPARENT_TABS = ZeroGEnvironment.transparentTabs;

	/**
	 * The value is kept by DesignerUtil; setLastDirectory changes that same value.
	 */
	public static String getLastDirectory()
	{
		return DesignerUtil.getLastDirectory();
	}

	public static void setLastDirectory(String directory)
	{
		DesignerUtil.setLastDirectory(directory);
	}
}
