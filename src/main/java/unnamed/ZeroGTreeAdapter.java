package unnamed;

/**
 * What a task screen's tree panel shows around its tree: the title over the tree's corner and the
 * title of its list (the owner and style number are given as they stand and not used).
 */
public class ZeroGTreeAdapter {

	private final String cornerTitle;
	private final String listTitle;

	/**
	 * Titles are kept as given, null included. A JLabel shows a null title as empty.
	 */
	public ZeroGTreeAdapter(Object owner, int style, String cornerTitle, String listTitle) {
		this.cornerTitle = cornerTitle;
		this.listTitle = listTitle;
	}

	public String getCornerTitle() {
		return cornerTitle;
	}

	public String getListTitle() {
		return listTitle;
	}
}
