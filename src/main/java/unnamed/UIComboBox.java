package unnamed;

/** Another name of DesignerComboBox. */
public class UIComboBox extends DesignerComboBox {

	public UIComboBox() {
		super();
	}
}
