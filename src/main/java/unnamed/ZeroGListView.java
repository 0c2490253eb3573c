package unnamed;

/** A list that shows lines of text (a dashboard's summary of its records). */
public class ZeroGListView extends ZeroGList {

	/**
	 * Selection listeners may fire as the items are removed.
	 */
	public void clear() {
		removeAllItems();
	}
}
