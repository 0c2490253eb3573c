/*
 * A designer text field built empty, from initial text, or with a column count.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class TextInputField extends DesignerTextField {

	public TextInputField() {
		super();
	}

	public TextInputField(String text) {
		super(text);
	}

	public TextInputField(int columns) {
		super(columns);
	}
}
