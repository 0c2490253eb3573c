/*
 * A DesignerButton whose constructors pass text or an icon straight through.
 */
package unnamed;

import java.awt.Font;
import javax.swing.Icon;

/** Another name of DesignerButton. */
public class CustomButton extends DesignerButton {

	public CustomButton(String text) {
		super(text);
	}

	public CustomButton(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the font through DesignerButton's setButtonFont.
	 */
	public void applyFont(Font font) { setButtonFont(font); }
}
