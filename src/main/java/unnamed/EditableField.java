/*
 * DesignerTextField whose addEditListener registers a text-change listener, same as
 * addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class EditableField extends DesignerTextField {

	public EditableField() {
		super();
	}

	public void addEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
