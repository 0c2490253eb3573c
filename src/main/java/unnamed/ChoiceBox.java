/*
 * A DesignerComboBox under another name, with selectItemByName added.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class ChoiceBox extends DesignerComboBox {

	public ChoiceBox() {
		super();
	}

	public ChoiceBox(Object[] items) {
		super(items);
	}

	public ChoiceBox(Vector items) {
		super(items);
	}

	/**
	 * Passes the name to selectItem unchanged.
	 */
	public void selectItemByName(String name) { selectItem(name); }
}
