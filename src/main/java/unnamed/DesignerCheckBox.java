package unnamed;

import javax.swing.JCheckBox;

/** The designer's check box, in the designer's default font. */
public class DesignerCheckBox extends JCheckBox {

	public DesignerCheckBox() {
		this("");
	}

	public DesignerCheckBox(String text) {
		this(text, false);
	}

	public DesignerCheckBox(String text, boolean selected) {
		super(text, selected);
		setFont(DesignerFonts.defaultFont);
		// Not opaque, so the panel's background shows through behind the box.
		setOpaque(false);
	}
}
