package unnamed;

/** How task screens are sized: the designer lays them out full size on every platform. */
public class LayoutFlags {

	/**
	 * All three are false, so no screen is compacted, height-fixed or kept from stretching.
	 */
	public static final boolean compactCustomizers = false;
	public static final boolean fixedPanelHeight = false;
	public static final boolean noVerticalStretch = false;
}
