package unnamed;

/** An item of a ListEditorPanel: a name and the value it stands for. */
public interface ListEditorItem {

	/**
	 * ListEditorPanel treats a null or blank name as an error.
	 */
	String getName();

	void setName(String name);

	String getValue();

	void setValue(String value);
}
