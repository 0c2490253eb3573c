/*
 * Passes each constructor argument unchanged to DesignerButton and adds nothing of its own.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class TextButton extends DesignerButton {

	public TextButton(String text) {
		super(text);
	}

	public TextButton(Icon icon) {
		super(icon);
	}
}
