package unnamed;

import java.awt.Component;
import java.awt.Frame;

/** The window helpers under another name (see WindowUtil). */
public class WindowUtils extends WindowUtil {

	/**
	 * Hides WindowUtil.findFrame with the same result, from getFrame.
	 */
	public static Frame findFrame(Component component) { return getFrame(component); }
}
