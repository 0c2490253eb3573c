/*
 * DesignerLabel with its text, icon and aligned-text constructors; each leaves the default font
 * set.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class DialogLabel extends DesignerLabel {

	public DialogLabel(String text) {
		super(text);
	}

	public DialogLabel(Icon icon) {
		super(icon);
	}

	public DialogLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}
}
