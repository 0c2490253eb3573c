/*
 * A designer text field whose addTextEditListener registers the given listener as an ordinary
 * text-change listener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class EditableTextField extends DesignerTextField {

	public EditableTextField(String text) {
		super(text);
	}

	public EditableTextField(int columns) {
		super(columns);
	}

	public void addTextEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
