/*
 * Adds no behaviour to DesignerComboBox beyond the same constructors and a selected-value pair
 * forwarding to its selected-text methods.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class ZeroGComboBox extends DesignerComboBox {

	public ZeroGComboBox() {
		super();
	}

	public ZeroGComboBox(Object[] items) {
		super(items);
	}

	public ZeroGComboBox(Vector items) {
		super(items);
	}

	public String getSelectedValue() { return getSelectedText(); }
	public void setSelectedValue(String text) { selectItem(text); }
}
