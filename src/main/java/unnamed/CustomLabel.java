/*
 * A DesignerLabel built empty, from text or from an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class CustomLabel extends DesignerLabel {

	public CustomLabel() {
		super();
	}

	public CustomLabel(String text) {
		super(text);
	}

	public CustomLabel(Icon icon) {
		super(icon);
	}
}
