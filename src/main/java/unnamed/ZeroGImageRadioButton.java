package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

/** A radio button with an image beside its circle. */
public class ZeroGImageRadioButton extends JRadioButton {

	public ZeroGImageRadioButton(Image image) {
		super();
		if (image != null) {
			setText("");
			setIcon(null);
			setHorizontalTextPosition(RIGHT);
			// The image is kept as the client property "image"; the button's own icon stays null.
			putClientProperty("image", new ImageIcon(image));
		}
		// The button is not opaque, so the panel's background shows through it.
		setOpaque(false);
	}
}
