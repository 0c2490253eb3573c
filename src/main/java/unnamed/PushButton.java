/*
 * Adds only constructors, each passing its text or icon on to DesignerButton.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class PushButton extends DesignerButton {

	public PushButton(String text) {
		super(text);
	}

	public PushButton(Icon icon) {
		super(icon);
	}
}
