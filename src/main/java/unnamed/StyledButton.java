/*
 * Passes each constructor argument unchanged to DesignerButton and adds nothing of its own.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class StyledButton extends DesignerButton {

	public StyledButton(String text) {
		super(text);
	}

	public StyledButton(Icon icon) {
		super(icon);
	}
}
