package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

/** GuiUtil under another name; its images may also be files the user chose. */
public class GuiHelper extends GuiUtil {

	/** The image of the file at the path or, when there is no such file, of the resource; null when neither exists. */
	public static Image loadImage(String path, Component component) {
		// An empty path, or one ending in a separator, names a directory and gives no image.
		if (path == null || path.length() == 0 || path.endsWith("/") || path.endsWith(File.separator)) {
			return null;
		}
		// A file on disk wins over a resource with the same path.
		if (new File(path).isFile()) {
			return new ImageIcon(path).getImage();
		}
		return GuiUtil.loadImage(path, component);
	}

	public static Image getImage(String path) {
		return loadImage(path, null);
	}
}
