package unnamed;

/** Another name of DesignerRadioButton. */
public class CustomRadioButton extends DesignerRadioButton {

	public CustomRadioButton(String text) {
		// Passes the text on unchanged.
		super(text);
	}
}
