package unnamed;

/** Another name of DesignerRadioButton. */
public class OptionRadioButton extends DesignerRadioButton {

	/**
	 * Passes the caption and the initial selection straight to DesignerRadioButton and adds
	 * nothing.
	 */
	public OptionRadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
