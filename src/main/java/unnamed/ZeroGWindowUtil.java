package unnamed;

/** The window helpers under another name (see WindowUtil). */
public class ZeroGWindowUtil extends WindowUtil {

	/**
	 * findParentFrame is getFrame. loadImage goes to GuiUtil, not WindowUtil.
	 */
	public static java.awt.Frame findParentFrame(java.awt.Component component) { return getFrame(component); }
	public static java.awt.Image loadImage(String path, java.awt.Component component) { return GuiUtil.loadImage(path, component); }
}
