package unnamed;

import java.awt.Component;
import java.awt.Image;

/** GuiUtil's image loading under the name the start card uses. */
public class ImageLoader
{
	/**
	 * Every method here reads through GuiUtil.loadImage, so images come back fully loaded.
	 */
	public static Image load(String path, Component component)
	{
		return GuiUtil.loadImage(path, component);
	}

	public static Image load(String path)
	{
		return GuiUtil.loadImage(path, null);
	}

	public static Image loadImage(String path, Component component)
	{
		return GuiUtil.loadImage(path, component);
	}
}
