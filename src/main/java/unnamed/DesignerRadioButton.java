package unnamed;

import javax.swing.JRadioButton;

/** The designer's radio button, in the designer's default font. */
public class DesignerRadioButton extends JRadioButton {

	public DesignerRadioButton(String text) {
		this(text, false);
	}

	public DesignerRadioButton(String text, boolean selected) {
		super(text, selected);
		setFont(DesignerFonts.defaultFont);
		// Not opaque, so the panel's background shows through behind the button.
		setOpaque(false);
	}
}
