package unnamed;

/** The property list editor under another name (see ZeroGPropertyListEditor). */
public class PropertyListEditor extends ZeroGPropertyListEditor {

	public PropertyListEditor(Class dataClass) {
		// dataClass goes to ZeroGPropertyListEditor unchanged.
		super(dataClass);
	}
}
