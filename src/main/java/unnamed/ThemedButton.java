/*
 * A designer button built from text or from an icon.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ThemedButton extends DesignerButton {

	public ThemedButton(String text) {
		super(text);
	}

	public ThemedButton(Icon icon) {
		super(icon);
	}

	/**
	 * Hands the flag unchanged to setStandardSize.
	 */
	public void setDialogStyle(boolean standard) { setStandardSize(standard); }
}
