package unnamed;

import com.zerog.ia.designer.customizers.EditorValueHandler;

import javax.swing.JComponent;

/** Another name of CellEditorBase, its control and handler under the names activeComponent and activeAdapter. */
public class ToggleCellEditor extends CellEditorBase {

	protected JComponent activeComponent;
	protected EditorValueHandler activeAdapter;

	protected JComponent getEditorComponent() {
		// A non-null activeComponent wins; null falls back to the inherited component.
		return activeComponent != null ? activeComponent : component;
	}

	protected EditorValueHandler getValueHandler() {
		// A non-null activeAdapter wins; null falls back to the inherited valueHandler.
		return activeAdapter != null ? activeAdapter : valueHandler;
	}
}
