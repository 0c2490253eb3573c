package unnamed;

/**
 * Mac OS X integration: the designer's menus in the screen's menu bar.
 */
public class MacSupport {

	public static void install() {
		// Takes effect only if set before the first menu bar is created.
		System.setProperty("apple.laf.useScreenMenuBar", "true");
	}
}
