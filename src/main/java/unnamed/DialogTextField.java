/*
 * DesignerTextField built from starting text or from a column count.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class DialogTextField extends DesignerTextField {

	public DialogTextField(String text) {
		super(text);
	}

	public DialogTextField(int columns) {
		super(columns);
	}
}
