package unnamed;

import com.zerog.util.BidiKeyedData;

import javax.swing.DefaultCellEditor;

/** Edits a component's text direction (a BidiKeyedData choice, kept as its name) in a table cell. */
public class ComponentCellEditor extends DefaultCellEditor {

	public ComponentCellEditor() {
		super(new DesignerComboBox(BidiKeyedData.getBidiChoices()));
	}

	public Object getCellEditorValue() {
		Object chosen = super.getCellEditorValue();
		// An empty selection gives the empty string; otherwise the choice's toString text.
		return chosen == null ? "" : chosen.toString();
	}
}
