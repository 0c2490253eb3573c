package unnamed;

/** The property list editor under another name (see ZeroGPropertyListEditor). */
public class VariableTableEditor extends ZeroGPropertyListEditor {

	public VariableTableEditor(Class dataClass) {
		super(dataClass);
	}
}
