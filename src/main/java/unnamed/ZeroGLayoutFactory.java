package unnamed;

/** Makes the layouts of the designer's screens. */
public class ZeroGLayoutFactory {

	/**
	 * Each call returns a new layout, so no two screens share one.
	 */
	public static ZeroGLayoutManager createTaskLayout() {
		return new ZeroGLayoutManager();
	}
}
