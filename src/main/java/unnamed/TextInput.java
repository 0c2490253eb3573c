/*
 * A designer text field with short aliases for listener registration, reading the text and setting
 * the empty-field hint.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class TextInput extends DesignerTextField {

	public TextInput() {
		super();
	}

	public void addChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public String getInputText() { return getText(); }
	public void setHint(String hint) { setEmptyHint(hint); }
}
