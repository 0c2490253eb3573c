/*
 * Adds nothing to DesignerButton; both constructors pass their text or icon straight on.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class BrowseButton extends DesignerButton {

	public BrowseButton(String text) {
		super(text);
	}

	public BrowseButton(Icon icon) {
		super(icon);
	}
}
