/*
 * A DesignerComboBox that reads and selects its item by text under two more names.
 */
package unnamed;

/** Another name of DesignerComboBox. */
public class ComboBox extends DesignerComboBox {

	public ComboBox() {
		super();
	}

	public String getSelectedValue() { return getSelectedText(); }
	public void setSelectedText(String text) { selectItem(text); }
}
