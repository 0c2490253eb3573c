/*
 * Passes nothing, text or an icon straight to DesignerButton's matching constructor.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class IconButton extends DesignerButton {

	public IconButton() {
		super();
	}

	public IconButton(String text) {
		super(text);
	}

	public IconButton(Icon icon) {
		super(icon);
	}
}
