/*
 * Gives value-named accessors to the inherited selection calls: getSelectedValue returns
 * getSelectedText and selectValue passes to selectItem.
 */
package unnamed;

/** Another name of SeparatorComboBox. */
public class DesignerChoice extends SeparatorComboBox {

	public DesignerChoice() {
		super();
	}

	public DesignerChoice(Object[] items) {
		super(items);
	}

	public String getSelectedValue() { return getSelectedText(); }
	public void selectValue(String value) { selectItem(value); }
}
