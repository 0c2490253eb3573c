/*
 * A designer label whose four constructors pass text, an icon, or text plus horizontal alignment
 * straight to DesignerLabel.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class TextLabel extends DesignerLabel {

	public TextLabel() {
		super();
	}

	public TextLabel(String text) {
		super(text);
	}

	public TextLabel(Icon icon) {
		super(icon);
	}

	public TextLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}
}
