package unnamed;

/** GuiUtil (getFrame) under another name. */
public class FrameFinder extends GuiUtil {

	/**
	 * Gives the same frame that GuiUtil.getFrame gives for the component.
	 */
	public static java.awt.Frame findFrame(java.awt.Component component) { return getFrame(component); }
}
