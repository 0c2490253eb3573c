/*
 * Both constructors pass straight to DesignerButton; nothing is added.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ArrowButton extends DesignerButton {

	public ArrowButton(String text) {
		super(text);
	}

	public ArrowButton(Icon icon) {
		super(icon);
	}
}
