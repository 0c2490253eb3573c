/*
 * A DesignerTextField whose three constructors pass straight through, with extra names for two
 * existing methods.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class InputField extends DesignerTextField {

	public InputField() {
		super();
	}

	public InputField(String text) {
		super(text);
	}

	public InputField(int columns) {
		super(columns);
	}

	/**
	 * Both names register the listener through addTextChangeListener, exactly as the other.
	 */
	public void addDocumentChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldFocusListener(TextChangeListener listener) { addTextChangeListener(listener); }
	/**
	 * Both names pass the characters unchanged to setInvalidCharacters.
	 */
	public void setDisallowedChars(String characters) { setInvalidCharacters(characters); }
	public void setInvalidChars(String characters) { setInvalidCharacters(characters); }
}
