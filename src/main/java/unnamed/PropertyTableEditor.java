package unnamed;

/** The property list editor under another name (see ZeroGPropertyListEditor). */
public class PropertyTableEditor extends ZeroGPropertyListEditor {

	public PropertyTableEditor(Class dataClass) {
		// dataClass goes to ZeroGPropertyListEditor unchanged.
		super(dataClass);
	}
}
