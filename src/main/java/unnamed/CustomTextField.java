/*
 * A DesignerTextField with one more name for setting the characters it refuses.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class CustomTextField extends DesignerTextField {

	public CustomTextField() {
		super();
	}

	public void setForbiddenChars(String characters) { setInvalidCharacters(characters); }
}
