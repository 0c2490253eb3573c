/*
 * Turns a file into a URL by way of its URI, which escapes characters such as spaces.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** File locations as URLs. */
public class FileUrls {

	public static URL toURL(File file) throws MalformedURLException {
		return file.toURI().toURL();
	}
}
