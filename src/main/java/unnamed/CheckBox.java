package unnamed;

/** Another name of DesignerCheckBox. */
public class CheckBox extends DesignerCheckBox {

	public CheckBox(String text) {
		// The text goes to DesignerCheckBox unchanged; no behaviour is added.
		super(text);
	}
}
