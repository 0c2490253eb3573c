package unnamed;

/** Another name of DesignerRadioButton: one of a set of options, of which one is chosen. */
public class OptionButton extends DesignerRadioButton {

	public OptionButton(String text) {
		super(text);
	}

	public OptionButton(String text, boolean selected) {
		// The selection state is passed unchanged to DesignerRadioButton.
		super(text, selected);
	}
}
