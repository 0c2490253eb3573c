package unnamed;

/** The platform flags (PlatformUtil) under another name; aa is Mac OS X, whose controls need a little more room. */
public class ZeroGPlatformUtil extends PlatformUtil {

	public static final boolean aa = isMacOSX;
}
