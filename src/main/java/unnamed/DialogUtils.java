package unnamed;

import java.awt.Component;
import java.awt.Frame;

/** The window helpers under another name (see WindowUtil). */
public class DialogUtils extends WindowUtil {

	/**
	 * The parent window is the frame that WindowUtil.getFrame finds.
	 */
	public static Frame getParentWindow(Component component) { return getFrame(component); }
}
