/*
 * A DesignerTextField whose three constructors pass straight through; addTextEditListener is one
 * more name for addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class InputTextField extends DesignerTextField {

	public InputTextField() {
		super();
	}

	public InputTextField(String text) {
		super(text);
	}

	public InputTextField(int columns) {
		super(columns);
	}

	public void addTextEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
