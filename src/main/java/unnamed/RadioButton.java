/*
 * Adds only constructors, which pass the label and an optional starting selection to
 * DesignerRadioButton.
 */
package unnamed;

/** Another name of DesignerRadioButton. */
public class RadioButton extends DesignerRadioButton {

	public RadioButton(String text) {
		super(text);
	}

	public RadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
