package unnamed;

/** What a designer process sets up before it opens its windows. */
public class ZeroGDesignerContext {

	/**
	 * Made when the class loads, and every caller shares this one.
	 */
	private static final ZeroGDesignerContext instance = new ZeroGDesignerContext();

	public static ZeroGDesignerContext getInstance() {
		return instance;
	}

	/** Reports errors nothing else caught, and readies the image cache. */
	public void initialize() {
		ErrorUtil.setHandler(new DesignerErrorHandler());
		ImageCache.initialize();
	}
}
