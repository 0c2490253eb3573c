/*
 * Passes text or an icon straight to DesignerLabel's matching constructor and adds nothing else.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ZeroGWarningLabel extends DesignerLabel {

	public ZeroGWarningLabel(String text) {
		super(text);
	}

	public ZeroGWarningLabel(Icon icon) {
		super(icon);
	}
}
