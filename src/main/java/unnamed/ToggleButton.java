/*
 * A designer check box built from its text, with or without a selected flag.
 */
package unnamed;

/** Another name of DesignerCheckBox. */
public class ToggleButton extends DesignerCheckBox {

	public ToggleButton(String text) {
		super(text);
	}

	public ToggleButton(String text, boolean selected) {
		super(text, selected);
	}
}
