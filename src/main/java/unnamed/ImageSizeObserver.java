package unnamed;

import java.awt.Image;
import java.awt.image.ImageObserver;

/** Waits for nothing but an image's size: it wants updates until width and height are known. */
public class ImageSizeObserver implements ImageObserver {

	public boolean imageUpdate(Image image, int flags, int x, int y, int width, int height) {
		// Returns false once both width and height are known, or on error or abort, which stops
		// further updates.
		return (flags & (WIDTH | HEIGHT)) != (WIDTH | HEIGHT) && (flags & (ERROR | ABORT)) == 0;
	}
}
