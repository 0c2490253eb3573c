/*
 * DesignerButton with an extra text-and-icon constructor and two more names for setStandardSize.
 */
package unnamed;

import javax.swing.Icon;

/** Another name of DesignerButton. */
public class DialogButton extends DesignerButton {

	public DialogButton(String text) {
		super(text);
	}

	public DialogButton(Icon icon) {
		super(icon);
	}

	/**
	 * Passes only the text up to DesignerButton, then sets the icon afterwards.
	 */
	public DialogButton(String text, Icon icon) {
		super(text);
		setIcon(icon);
	}

	public DialogButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	public void setDialogStyle(boolean standard) { setStandardSize(standard); }
	public void setUniformSize(boolean standard) { setStandardSize(standard); }
}
