package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** A scrolling text area that a log is appended to. */
public class LogArea extends JScrollPane {

	private JTextArea text;

	public LogArea(int rows, int columns) {
		text = new JTextArea(rows, columns);
		setViewportView(text);
	}

	public LogArea() {
		// Zero rows and columns leave the area's size to its content and the layout.
		this(0, 0);
	}

	public void setText(String s) {
		text.setText(s);
	}

	public void setWrapping(boolean wrap) {
		// Same as setWrapEnabled. Lines wrap at any character unless word wrapping is also set.
		setWrapEnabled(wrap);
	}

	public void append(String s) {
		text.append(s);
	}

	public void setWrapEnabled(boolean wrap) {
		text.setLineWrap(wrap);
	}

	public void setEditable(boolean editable) {
		// Affects only the text area, not the scroll pane around it.
		text.setEditable(editable);
	}

	// The look and feel sets these on the scroll pane before the text area exists.
	public void setFont(Font font) {
		super.setFont(font);
		if (text != null) {
			text.setFont(font);
		}
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		if (text != null) {
			text.setBackground(color);
		}
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		if (text != null) {
			text.setForeground(color);
		}
	}
}
