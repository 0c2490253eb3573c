/*
 * Both constructors only hand their text or their icon on to DesignerLabel.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class MessageLabel extends DesignerLabel {

	public MessageLabel(String text) {
		super(text);
	}

	public MessageLabel(Icon icon) {
		super(icon);
	}
}
