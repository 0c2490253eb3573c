/*
 * A DesignerLabel made from either a text or an icon, passed through.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGTextLabel extends DesignerLabel {

	public ZeroGTextLabel(String text) {
		super(text);
	}

	public ZeroGTextLabel(Icon icon) {
		super(icon);
	}
}
