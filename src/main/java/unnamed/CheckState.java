package unnamed;

/** The states of a tri-state check box (TriState) under their other names. */
public class CheckState {

	/**
	 * These are the same instances as TriState's, so == compares them with TriState values.
	 */
	public static final TriState CHECKED = TriState.SELECTED;
	public static final TriState UNCHECKED = TriState.UNSELECTED;
	public static final TriState PARTIAL = TriState.PARTIAL;
}
