/*
 * Passes its label text, and optionally its starting selection, on to the DesignerCheckBox
 * constructors.
 */
package unnamed;

/** Another name of DesignerCheckBox. */
public class LabeledCheckBox extends DesignerCheckBox {

	public LabeledCheckBox(String text) {
		super(text);
	}

	public LabeledCheckBox(String text, boolean selected) {
		super(text, selected);
	}
}
