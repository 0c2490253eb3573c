/*
 * A DesignerTextField whose three constructors pass straight through; addEditListener is one more
 * name for addTextChangeListener, with no change to the listener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class FormTextField extends DesignerTextField {

	public FormTextField() {
		super();
	}

	public FormTextField(String text) {
		super(text);
	}

	public FormTextField(int columns) {
		super(columns);
	}

	public void addEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
