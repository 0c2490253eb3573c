/*
 * A DesignerLabel built from text or an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class CustomizerLabel extends DesignerLabel {

	public CustomizerLabel(String text) {
		super(text);
	}

	public CustomizerLabel(Icon icon) {
		super(icon);
	}
}
