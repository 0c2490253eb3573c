/*
 * A DesignerTextField whose three constructors pass straight through; addFieldEntryListener is one
 * more name for addTextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class FormField extends DesignerTextField {

	public FormField() {
		super();
	}

	public FormField(String text) {
		super(text);
	}

	public FormField(int columns) {
		super(columns);
	}

	public void addFieldEntryListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
