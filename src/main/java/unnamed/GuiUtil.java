package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

/** Images and window placement for the designer's windows (ImageUtil, WindowUtil). */
public class GuiUtil
{
	/** The image at the resource path, loaded completely; null when there is none. */
	public static Image loadImage(String path, Component component)
	{
		Image image = ImageUtil.loadImage(path, component);
		// Wrapping the image in an ImageIcon waits for loading to finish, so its size is known on
		// return.
		return image == null ? null : new javax.swing.ImageIcon(image).getImage();
	}

	public static Image getImage(String path)
	{
		return loadImage(path, null);
	}

	public static Image loadImage(String path)
	{
		return loadImage(path, null);
	}

	/**
	 * Goes through ImageUtil.loadScaledImage, which also accepts a file path.
	 */
	public static Image loadImage(String path, int width, int height)
	{
		return getScaledImage(path, width, height);
	}

	/** The image at a file or resource path, scaled; null when there is none. */
	public static Image getScaledImage(String path, int width, int height)
	{
		return ImageUtil.loadScaledImage(path, width, height);
	}

	public static void centerOnScreen(Window window)
	{
		WindowUtil.centerOnScreen(window);
	}

	/** Centres the window over the component's window. */
	public static void centerOver(Window window, Component component)
	{
		// A null or hidden component centres the window on the screen instead.
		window.setLocationRelativeTo(component);
	}

	public static void centerOn(Window window, Component component)
	{
		centerOver(window, component);
	}

	public static Frame getFrame(Component component)
	{
		return WindowUtil.getFrame(component);
	}

	public static Frame getParentFrame(Component component)
	{
		return getFrame(component);
	}

	/** The image at the resource path scaled to the size; null when there is none. */
	public static Image loadImage(String path, Component component, int width, int height)
	{
		Image image = loadImage(path, component);
		// SCALE_SMOOTH favours quality over speed.
		return image == null ? null : image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
	}
}
