package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * A text area the user types into (a dialog's label and message, a console prompt): framed like a
 * text field, and never squeezed below its rows when the panel is short of room.
 */
public class InputArea extends DesignerTextArea {

	public InputArea(String text, int rows, int columns) {
		super(text, rows, columns);
		// Applied only when the look and feel has a text field border. The inner 1 px and 2 px gap
		// keeps the text off the frame.
		if (UIManager.getBorder("TextField.border") != null) {
			setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("TextField.border"), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
		}
	}

	public Dimension getMinimumSize() {
		Dimension minimum = super.getMinimumSize();
		// Minimum height is raised to the preferred height so rows are not cut; width may still
		// shrink.
		return new Dimension(minimum.width, Math.max(minimum.height, getPreferredSize().height));
	}

	public void addValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
