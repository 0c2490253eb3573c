/*
 * Gives DesignerButton's font and size setters extra names.
 */
package unnamed;

import java.awt.Font;
import javax.swing.Icon;

/** Another name of DesignerButton. */
public class ActionButton extends DesignerButton {

	public ActionButton(String text) {
		super(text);
	}

	public ActionButton(Icon icon) {
		super(icon);
	}

	public ActionButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}

	public void applyFont(Font font) { setButtonFont(font); }
	/**
	 * The flag goes unchanged to setStandardSize.
	 */
	public void setEmphasized(boolean standard) { setStandardSize(standard); }
	public void setLabelFont(Font font) { setButtonFont(font); }
}
