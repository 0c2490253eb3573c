package unnamed;

/** The property list editor under another name (see ZeroGPropertyListEditor). */
public class ZeroGTableEditor extends ZeroGPropertyListEditor {

	/**
	 * dataClass goes unchanged to ZeroGPropertyListEditor, and this class adds no behaviour.
	 */
	public ZeroGTableEditor(Class dataClass) {
		super(dataClass);
	}
}
