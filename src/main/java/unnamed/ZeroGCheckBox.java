/*
 * Passes its three constructors (empty, text, and text with selection) to DesignerCheckBox.
 */
package unnamed;

/** Another name of DesignerCheckBox. */
public class ZeroGCheckBox extends DesignerCheckBox {

	public ZeroGCheckBox() {
		super();
	}

	public ZeroGCheckBox(String text) {
		super(text);
	}

	public ZeroGCheckBox(String text, boolean selected) {
		super(text, selected);
	}
}
