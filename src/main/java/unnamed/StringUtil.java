package unnamed;

/** Text helpers (ZeroGStringUtil under another name). */
public class StringUtil extends ZeroGStringUtil {

	/** A stored path as shown to the user (FileUtil.normalizePath). */
	public static String resolveName(String path) {
		return FileUtil.normalizePath(path);
	}
}
