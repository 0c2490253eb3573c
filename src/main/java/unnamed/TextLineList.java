package unnamed;

/** The text list (ZeroGListView) by lines. */
public class TextLineList extends ZeroGListView {

	public void addLine(String line) { addItem(line); }
	/**
	 * A line is one list item; the array goes to setItems as it is.
	 */
	public void setLines(String[] lines) { setItems(lines); }
}
