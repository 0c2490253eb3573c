/*
 * Passes its text and icon constructors unchanged to DesignerLabel.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGCaption extends DesignerLabel {

	public ZeroGCaption(String text) {
		super(text);
	}

	public ZeroGCaption(Icon icon) {
		super(icon);
	}
}
