/*
 * Passes text or an icon to DesignerButton's matching constructor and adds no behaviour of its
 * own.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class FormButton extends DesignerButton {

	public FormButton(String text) {
		super(text);
	}

	public FormButton(Icon icon) {
		super(icon);
	}
}
