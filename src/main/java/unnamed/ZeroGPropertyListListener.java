package unnamed;

/** Told when the rows of a property list editor change. */
public interface ZeroGPropertyListListener {

	/**
	 * Called on every table model event, after the rows have changed.
	 */
	void onPropertyListChanged(ZeroGPropertyListEditor editor);
}
