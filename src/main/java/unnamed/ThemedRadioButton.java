package unnamed;

/** Another name of DesignerRadioButton. */
public class ThemedRadioButton extends DesignerRadioButton {

	/**
	 * The text goes to DesignerRadioButton's constructor unchanged.
	 */
	public ThemedRadioButton(String text) {
		super(text);
	}
}
