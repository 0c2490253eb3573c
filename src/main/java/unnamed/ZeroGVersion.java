/*
 * Gives the designer's version string by reading it from BuildInfo.
 */
package unnamed;

import com.zerog.util.BuildInfo;

/** The designer's version. */
public class ZeroGVersion {

	public static String getVersionString() {
		return BuildInfo.getVersion();
	}
}
