/*
 * Passes text or an icon straight to DesignerLabel's matching constructor and adds nothing else.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class FormLabel extends DesignerLabel {

	public FormLabel(String text) {
		super(text);
	}

	public FormLabel(Icon icon) {
		super(icon);
	}
}
