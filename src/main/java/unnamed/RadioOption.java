/*
 * Adds only constructors, which pass the label and an optional starting selection to
 * DesignerRadioButton.
 */
package unnamed;

/** Another name of DesignerRadioButton. */
public class RadioOption extends DesignerRadioButton {

	public RadioOption(String text) {
		super(text);
	}

	public RadioOption(String text, boolean selected) {
		super(text, selected);
	}
}
