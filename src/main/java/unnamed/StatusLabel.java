/*
 * A DesignerLabel built from either a text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class StatusLabel extends DesignerLabel {

	public StatusLabel(String text) {
		super(text);
	}

	public StatusLabel(Icon icon) {
		super(icon);
	}
}
