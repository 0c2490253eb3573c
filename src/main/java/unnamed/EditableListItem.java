package unnamed;

/**
 * An item of an ObjectListEditor: a row of its table, a value a column. Column 0 is the item's
 * name, which each item must have and no two items may share.
 */
public interface EditableListItem {

	/**
	 * The count includes column 0, the name, so every item has at least one column.
	 */
	int getColumnCount();

	String getColumnName(int column);

	Class getColumnClass(int column);

	Object getColumnValue(int column);

	void setColumnValue(int column, Object value);
}
