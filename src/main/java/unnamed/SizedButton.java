/*
 * A DesignerButton made from a text, an icon, or a text with sizing labels, each passed on
 * unchanged.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class SizedButton extends DesignerButton {

	public SizedButton(String text) {
		super(text);
	}

	public SizedButton(Icon icon) {
		super(icon);
	}

	public SizedButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}
}
