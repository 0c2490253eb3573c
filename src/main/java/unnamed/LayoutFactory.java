package unnamed;

/** ZeroGLayoutFactory under another name. */
public class LayoutFactory extends ZeroGLayoutFactory {

	/**
	 * Every layout this factory hands out is the task layout.
	 */
	public static ZeroGLayoutManager createLayout() { return createTaskLayout(); }
}
