package unnamed;

import java.awt.Image;

/** GuiUtil's image loading under another name. */
public class ResourceHelper {

	public static Image loadImage(String path) {
		// Same as GuiUtil.loadImage with a null component.
		return GuiUtil.loadImage(path, null);
	}
}
