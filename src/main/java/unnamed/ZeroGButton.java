/*
 * Passes each of its three constructors (text, icon, or text with sizing labels) to
 * DesignerButton.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ZeroGButton extends DesignerButton {

	public ZeroGButton(String text) {
		super(text);
	}

	public ZeroGButton(Icon icon) {
		super(icon);
	}

	public ZeroGButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}
}
