package unnamed;

import java.util.EventObject;

/** The user asked to edit the item at a row of a list. */
public class ListEditEvent extends EventObject {

	/**
	 * The row index of the item to edit, as the source gave it.
	 */
	private final int row;

	public ListEditEvent(Object source, int row) {
		super(source);
		this.row = row;
	}

	public int getRow() {
		return row;
	}
}
