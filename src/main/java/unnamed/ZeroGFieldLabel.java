/*
 * A DesignerLabel made from text or an icon, with nothing added.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGFieldLabel extends DesignerLabel {

	public ZeroGFieldLabel(String text) {
		super(text);
	}

	public ZeroGFieldLabel(Icon icon) {
		super(icon);
	}
}
