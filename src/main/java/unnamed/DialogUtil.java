package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

/** Frames, window placement and images for the designer's dialogs (GuiUtil under another name). */
public class DialogUtil {

	public static Frame getFrame(Component component) {
		return GuiUtil.getFrame(component);
	}

	/** The image at the resource path. */
	public static Image getImagePath(String path) {
		// Loaded with no component, so GuiUtil is given null.
		return GuiUtil.loadImage(path, null);
	}

	public static void center(Window window) {
		// Centred on the screen, not over an owner.
		GuiUtil.centerOnScreen(window);
	}
}
