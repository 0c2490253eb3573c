package unnamed;

import java.awt.Image;

/** Makes the image views of the customizers. */
public class ImageViewFactory {

	/**
	 * Each call makes a new view; a null image paints nothing.
	 */
	public static ImageView create(Image image) {
		return new ImageView(image);
	}
}
