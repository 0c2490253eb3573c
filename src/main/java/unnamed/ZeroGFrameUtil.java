package unnamed;

import java.awt.Component;
import java.awt.Frame;

/** The window helpers under another name (see WindowUtil). */
public class ZeroGFrameUtil extends WindowUtil {

	/**
	 * This is the same as getFrame under the name callers use.
	 */
	public static Frame getParentFrame(Component component) { return getFrame(component); }
}
