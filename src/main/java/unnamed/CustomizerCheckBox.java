package unnamed;

/** Another name of DesignerCheckBox. */
public class CustomizerCheckBox extends DesignerCheckBox {

	public CustomizerCheckBox(String text) {
		// Passes the text on unchanged.
		super(text);
	}
}
