/*
 * Passes each constructor's argument (none, an array or a Vector of items) unchanged to
 * DesignerComboBox.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class StyledComboBox extends DesignerComboBox {

	public StyledComboBox() {
		super();
	}

	public StyledComboBox(Object[] items) {
		super(items);
	}

	public StyledComboBox(Vector items) {
		super(items);
	}
}
