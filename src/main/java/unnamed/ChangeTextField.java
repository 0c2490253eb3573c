/*
 * Hands each constructor's argument, or none, to DesignerTextField unchanged.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class ChangeTextField extends DesignerTextField {

	public ChangeTextField() {
		super();
	}

	public ChangeTextField(String text) {
		super(text);
	}

	public ChangeTextField(int columns) {
		super(columns);
	}
}
