package unnamed;

/** Another name of DesignerTextField. */
public class UITextField extends DesignerTextField {

	public UITextField(String text) {
		super(text);
	}

	public UITextField(int columns) {
		super(columns);
	}
}
