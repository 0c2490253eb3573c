package unnamed;

/**
 * The variables a merge module is handed from the installer that runs it: a property list editor
 * of variable names and values (VariablePropertyData). The options are the merge-module screen's
 * (mode, names editable, values only, rows addable, install-time module); here every variable is
 * editable.
 */
public class ZeroGVariableEditor extends ZeroGPropertyListEditor {

	public ZeroGVariableEditor(int mode, boolean namesEditable, boolean valuesOnly, boolean rowsAddable, boolean installTime) {
		// The data class is fixed to VariablePropertyData, and none of the five arguments change
		// it.
		super(com.zerog.ia.installer.util.VariablePropertyData.class);
	}
}
