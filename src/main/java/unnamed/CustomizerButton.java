/*
 * A DesignerButton built from text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class CustomizerButton extends DesignerButton {

	public CustomizerButton(String text) {
		super(text);
	}

	public CustomizerButton(Icon icon) {
		super(icon);
	}
}
