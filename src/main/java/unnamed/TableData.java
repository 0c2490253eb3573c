package unnamed;

import java.util.Vector;

/** The rows a TableEditor gives back: objects of the editor's row class, in order. */
public class TableData {

	private final Vector rows;

	public TableData(Vector rows) {
		// This holds the given vector itself, not a copy.
		this.rows = rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	public Object getRow(int index) {
		return rows.elementAt(index);
	}
}
