package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

/** Finds the designer's resources on the class path, and places its windows. */
public class ResourceUtil {

	public static URL resourceUrl(String path) {
		// The class loader takes resource names without a leading slash, relative to the class
		// path root.
		return ResourceUtil.class.getClassLoader().getResource(path);
	}

	/** The image at the resource path, or null when there is none. */
	public static Image loadImage(String path, Component component) {
		URL url = resourceUrl(path);
		// createImage returns at once, and the pixels load later.
		return url == null ? null : Toolkit.getDefaultToolkit().createImage(url);
	}

	public static void centerOnScreen(Window window) {
		// A null reference centres the window on the screen.
		window.setLocationRelativeTo(null);
	}
}
