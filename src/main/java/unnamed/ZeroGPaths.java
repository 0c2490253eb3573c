package unnamed;

/** The path helpers under another name (see PathUtil). */
public class ZeroGPaths extends PathUtil {

	/**
	 * Returns what PathUtil.toDisplayPath gives; nothing more is done here.
	 */
	public static String normalize(String path) { return toDisplayPath(path); }
}
