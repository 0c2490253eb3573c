/*
 * A DesignerCheckBox built from text, optionally already selected.
 */
package unnamed;

/** Another name of DesignerCheckBox. */
public class CustomCheckBox extends DesignerCheckBox {

	public CustomCheckBox(String text) {
		super(text);
	}

	public CustomCheckBox(String text, boolean selected) {
		super(text, selected);
	}
}
