package unnamed;

/** Another name of DesignerCheckBox. */
public class FormCheckBox extends DesignerCheckBox {

	/**
	 * The constructor only passes its text on to DesignerCheckBox.
	 */
	public FormCheckBox(String text) {
		super(text);
	}
}
