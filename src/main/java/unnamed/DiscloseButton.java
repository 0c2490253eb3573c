package unnamed;

import javax.swing.JButton;

/** A button that shows or hides a part of its window, such as a log. */
public class DiscloseButton extends JButton {

	/**
	 * Only the text is set; no listener is attached here.
	 */
	public DiscloseButton(String text) {
		super(text);
	}
}
