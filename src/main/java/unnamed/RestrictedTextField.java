/*
 * A DesignerTextField built from a text or a column count, whose setInvalidChars forwards to
 * setInvalidCharacters.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class RestrictedTextField extends DesignerTextField {

	public RestrictedTextField(String text) {
		super(text);
	}

	public RestrictedTextField(int columns) {
		super(columns);
	}

	public void setInvalidChars(String characters) { setInvalidCharacters(characters); }
}
