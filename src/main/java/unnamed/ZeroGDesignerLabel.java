/*
 * Forwards text or icon to DesignerLabel and adds no behaviour of its own.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGDesignerLabel extends DesignerLabel {

	public ZeroGDesignerLabel(String text) {
		super(text);
	}

	public ZeroGDesignerLabel(Icon icon) {
		super(icon);
	}
}
