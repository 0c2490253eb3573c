/*
 * A DesignerTextField whose empty error message is set as its empty hint.
 */
package unnamed;

/** Another name of DesignerTextField. */
public class ZeroGRequiredTextField extends DesignerTextField {

	public ZeroGRequiredTextField() {
		super();
	}

	public void setEmptyErrorMessage(String hint) { setEmptyHint(hint); }
}
