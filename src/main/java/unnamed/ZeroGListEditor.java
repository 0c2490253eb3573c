package unnamed;

/** The property list editor under another name (see ZeroGPropertyListEditor). */
public class ZeroGListEditor extends ZeroGPropertyListEditor {

	/**
	 * The data class goes unchanged to ZeroGPropertyListEditor.
	 */
	public ZeroGListEditor(Class dataClass) {
		super(dataClass);
	}
}
