/*
 * Static shortcuts over ResourceUtil that find resource URLs and load images.
 */
package unnamed;

import java.awt.Image;
import java.net.URL;

/** ResourceUtil under another name. */
public class ResourceLoader extends ResourceUtil {

	public static URL getResource(String path) { return resourceUrl(path); }
	/**
	 * loadImage and loadResource both load with no component, giving null when the path finds no
	 * resource.
	 */
	public static Image loadImage(String path) { return loadImage(path, null); }
	public static Image loadResource(String path) { return loadImage(path, null); }
}
