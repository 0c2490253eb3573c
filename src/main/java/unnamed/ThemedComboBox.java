/*
 * A designer combo box; setEntries hands a Vector of items to setItems.
 */
package unnamed;

import java.util.Vector;

/** Another name of DesignerComboBox. */
public class ThemedComboBox extends DesignerComboBox {

	public ThemedComboBox() {
		super();
	}

	public void setEntries(Vector items) { setItems(items); }
}
