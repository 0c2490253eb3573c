package unnamed;

/** ZeroGLayoutFactory under another name. */
public class DesignerLayouts extends ZeroGLayoutFactory {

	/**
	 * The default layout of a designer screen is the task layout.
	 */
	public static ZeroGLayoutManager getDefault() { return createTaskLayout(); }
}
