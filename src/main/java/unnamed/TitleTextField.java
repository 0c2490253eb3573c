/*
 * A designer text field created from initial text or from a column count.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class TitleTextField extends DesignerTextField {

	public TitleTextField(String text) {
		super(text);
	}

	public TitleTextField(int columns) {
		super(columns);
	}
}
