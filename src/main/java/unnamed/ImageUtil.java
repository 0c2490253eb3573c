package unnamed;

import java.awt.Image;

/** ResourceUtil's images, scaled. */
public class ImageUtil extends ResourceUtil {

	/** The image at a file path or resource path, scaled to the size; null when there is none. */
	public static Image loadScaledImage(String path, int width, int height) {
		Image image = null;
		// A file on disk wins over a resource with the same path; a null path gives null.
		if (path != null && new java.io.File(path).isFile()) {
			image = java.awt.Toolkit.getDefaultToolkit().createImage(path);
		} else if (path != null) {
			image = loadImage(path, null);
		}
		// The ImageIcon waits for loading to finish before the image is scaled.
		return image == null ? null : new javax.swing.ImageIcon(image).getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);
	}
}
