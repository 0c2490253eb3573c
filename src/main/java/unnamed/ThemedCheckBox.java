/*
 * A designer check box built from its text, with or without a selected flag.
 */
package unnamed;

/** Another name of DesignerCheckBox. */
public class ThemedCheckBox extends DesignerCheckBox {

	public ThemedCheckBox(String text) {
		super(text);
	}

	public ThemedCheckBox(String text, boolean selected) {
		super(text, selected);
	}
}
