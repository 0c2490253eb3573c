/*
 * Labels in the designer's default font; every constructor ends with that font set.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;

/** The designer's label, in the designer's default font. */
public class DesignerLabel extends JLabel {

	public DesignerLabel() {
		this("");
	}

	public DesignerLabel(String text) {
		super(text);
		setFont(DesignerFonts.defaultFont);
	}

	public DesignerLabel(String text, int horizontalAlignment) {
		this(text);
		setHorizontalAlignment(horizontalAlignment);
	}

	/**
	 * Sets the font itself because it calls JLabel's icon constructor, not the text one.
	 */
	public DesignerLabel(Icon icon) {
		super(icon);
		setFont(DesignerFonts.defaultFont);
	}
}
