package unnamed;

/** Another name of WindowUtil. */
public class ZeroGGuiUtil extends WindowUtil {

	public static java.awt.Image loadImage(String path, java.awt.Component component) {
		return GuiUtil.loadImage(path, component);
	}

	/** The image at the resource path scaled to the size; null when there is none. */
	public static java.awt.Image loadImage(String path, java.awt.Component component, int width, int height) {
		java.awt.Image image = GuiUtil.loadImage(path, component);
		// SCALE_SMOOTH favours quality over speed. A negative width or height is chosen to keep
		// the image's aspect ratio.
		return image == null ? null : image.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH);
	}
}
