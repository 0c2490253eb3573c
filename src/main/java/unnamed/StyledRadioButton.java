/*
 * Forwards the text and, when given, the starting selected state to DesignerRadioButton.
 */
package unnamed;

/** Another name of DesignerRadioButton. */
public class StyledRadioButton extends DesignerRadioButton {

	public StyledRadioButton(String text) {
		super(text);
	}

	public StyledRadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
