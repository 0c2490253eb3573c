package unnamed;

import java.net.URL;
import java.net.URLDecoder;

/** Finds where on the class path the designer's classes are. */
public class ClassPathUtil {

	/**
	 * The class-path root (a folder, or a jar as "file.jar!/") that holds the resource, with a
	 * separator at its end, so that a path inside it can be appended.
	 */
	public static String getRootFor(String resourcePath) {
		URL url = ClassPathUtil.class.getClassLoader().getResource(resourcePath);
		if (url == null) {
			// When the resource is not found, the result is the empty string, not null.
			return "";
		}
		String path;
		try {
			// Undoes %XX escapes such as %20 in the path.
			path = URLDecoder.decode(url.getFile(), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			path = url.getFile();
		}
		if (path.startsWith("file:")) {
			// A jar URL's file part starts with "file:". Stripping it leaves a plain path.
			path = path.substring(5);
		}
		int inJar = path.indexOf("!/");
		if (inJar >= 0) {
			// Keeps the "!/": /lib/a.jar!/x/Y.class gives /lib/a.jar!/.
			return path.substring(0, inJar + 2);
		}
		int end = path.lastIndexOf(resourcePath);
		// For a folder, cuts the resource path off the end: /classes/x/Y.class gives /classes/.
		return end < 0 ? path : path.substring(0, end);
	}
}
