/*
 * A designer button built with no content, with text, or with an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ToolButton extends DesignerButton {

	public ToolButton() {
		super();
	}

	public ToolButton(String text) {
		super(text);
	}

	public ToolButton(Icon icon) {
		super(icon);
	}
}
