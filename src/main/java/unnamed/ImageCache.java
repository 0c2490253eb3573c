package unnamed;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

/**
 * Images of the designer, loaded once from the class path by their resource path.
 */
public class ImageCache {

	private static Hashtable images;

	public static synchronized void initialize() {
		if (images == null) {
			images = new Hashtable();
		}
	}

	/** Loads the image now, so that it is ready when a window first shows it. */
	public static synchronized void preload(String path) {
		initialize();
		// Each path is loaded once. A missing resource is logged and not stored, so a later call
		// looks again.
		if (!images.containsKey(path)) {
			URL url = ImageCache.class.getClassLoader().getResource(path);
			if (url == null) {
				DesignerLog.err.println("Image not found: " + path);
				return;
			}
			// createImage returns at once; the pixels load later.
			Image image = Toolkit.getDefaultToolkit().createImage(url);
			images.put(path, image);
		}
	}
}
