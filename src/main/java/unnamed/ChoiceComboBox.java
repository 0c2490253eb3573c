/*
 * A DesignerComboBox under another name; each constructor hands its items, or none, on unchanged.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class ChoiceComboBox extends DesignerComboBox {

	public ChoiceComboBox() {
		super();
	}

	public ChoiceComboBox(Object[] items) {
		super(items);
	}

	public ChoiceComboBox(Vector items) {
		super(items);
	}
}
