package unnamed;

/** LayoutFactory under another name: the screen's default layout. */
public class CustomizerDefaults extends LayoutFactory {

	/**
	 * A new layout from createLayout on each call.
	 */
	public static java.awt.LayoutManager get() { return createLayout(); }
}
