/*
 * A DesignerComboBox under another name, built from an array or Vector of items.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class ChoiceCombo extends DesignerComboBox {

	public ChoiceCombo(Object[] items) {
		super(items);
	}

	public ChoiceCombo(Vector items) {
		super(items);
	}
}
