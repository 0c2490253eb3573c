package unnamed;

import java.awt.Image;

/** Loads the installer's images, scaled (ImageUtil under another name). */
public class ZeroGImageLoader extends ImageUtil {

	/**
	 * This is the same as loadScaledImage; width and height give the target size.
	 */
	public static Image loadImage(String path, int width, int height) {
		return loadScaledImage(path, width, height);
	}
}
