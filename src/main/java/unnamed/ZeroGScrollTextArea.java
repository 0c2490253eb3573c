package unnamed;

import java.awt.Font;

import javax.swing.JScrollPane;

/** A text area in its own scroll pane; text, font and editing go to the area. */
public class ZeroGScrollTextArea extends JScrollPane {

	private final DesignerTextArea textArea = new DesignerTextArea();

	public ZeroGScrollTextArea() {
		textArea.setLineWrap(false);
		setViewportView(textArea);
	}

	public void setText(String text) {
		textArea.setText(text);
		// The caret goes to the start, so long text opens at the top.
		textArea.setCaretPosition(0);
	}

	public void setEditable(boolean editable) {
		textArea.setEditable(editable);
	}

	public void setFont(Font font) {
		super.setFont(font);
		// The field can still be null here, because the scroll pane's constructor may call setFont
		// before textArea is assigned.
		if (textArea != null) {
			textArea.setFont(font);
		}
	}
}
