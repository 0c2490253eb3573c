/*
 * A radio button that passes its text and starting selection to DesignerRadioButton unchanged.
 */
package unnamed;

/** Another name of DesignerRadioButton. */
public class ZeroGRadioButton extends DesignerRadioButton {

	public ZeroGRadioButton(String text) {
		super(text);
	}

	public ZeroGRadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
