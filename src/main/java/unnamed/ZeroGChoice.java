package unnamed;

/** Another name of DesignerComboBox. */
public class ZeroGChoice extends DesignerComboBox {

	/**
	 * Passes no items; anything shown is added later through DesignerComboBox.
	 */
	public ZeroGChoice() {
		super();
	}
}
