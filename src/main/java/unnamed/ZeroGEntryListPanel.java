package unnamed;

/** The text list (ZeroGListView) of a dashboard's entries, or a message in their place. */
public class ZeroGEntryListPanel extends ZeroGListView {

	public void setEntries(String[] entries) { setItems(entries); }
	/**
	 * Clears the entries first, so the message is the only line.
	 */
	public void setMessage(String message) { clear(); addItem(message); }
}
