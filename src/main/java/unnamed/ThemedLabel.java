/*
 * A designer label built from either its text or its icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerLabel. */
public class ThemedLabel extends DesignerLabel {

	public ThemedLabel(String text) {
		super(text);
	}

	public ThemedLabel(Icon icon) {
		super(icon);
	}
}
