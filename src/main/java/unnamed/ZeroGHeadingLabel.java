/*
 * A DesignerLabel built from either its text or its icon; it adds nothing.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGHeadingLabel extends DesignerLabel {

	public ZeroGHeadingLabel(String text) {
		super(text);
	}

	public ZeroGHeadingLabel(Icon icon) {
		super(icon);
	}
}
