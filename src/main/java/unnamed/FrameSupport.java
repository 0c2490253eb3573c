package unnamed;

import java.awt.Frame;

/**
 * The platform's support for a frame in its application menu; only the classic Mac OS had it, so
 * it is not available here.
 */
public class FrameSupport
{
	public static boolean isAvailable()
	{
		return false;
	}

	/**
	 * Does nothing, as isAvailable always returns false.
	 */
	public static void install(Frame frame)
	{
	}
}
