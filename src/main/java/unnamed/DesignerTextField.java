package unnamed;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * The designer's single-line text field: tells its text-change listeners about each edit, and can
 * refuse typed characters of a given set, all but digits, or text beyond a length (text the
 * program sets is taken as it is).
 */
public class DesignerTextField extends JTextField {

	/**
	 * Null while JTextField's constructor runs, because it may call setText; setText checks for
	 * that.
	 */
	private TextChangeNotifier notifier;
	private String invalidCharacters = "";
	private boolean numericOnly = false;
	/**
	 * -1 means no length limit.
	 */
	private int maxLength = -1;
	private String emptyHint;

	public DesignerTextField() {
		this("");
	}

	public DesignerTextField(int columns) {
		this("", columns);
	}

	public DesignerTextField(String text) {
		this(text, 0);
	}

	public DesignerTextField(String text, int columns) {
		super(text, columns);
		notifier = new TextChangeNotifier(this);
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
				// Insertions go through replace, so both paths share one check.
				replace(fb, offset, 0, string, attr);
			}

			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				// Null text and text set by the program pass unchecked. The length kept is the
				// length after the replaced range is removed: with 8 characters, 3 selected and
				// "ab" typed, 5 + 2 is checked against maxLength.
				if (text == null || notifier.settingText || accepts(fb.getDocument().getLength() - length, text)) {
					fb.replace(offset, length, text, attrs);
				} else {
					getToolkit().beep();
				}
			}
		});
	}

	/**
	 * All or nothing: one refused character rejects the whole pasted text, and nothing of it is
	 * inserted.
	 */
	private boolean accepts(int keptLength, String text) {
		if (maxLength >= 0 && keptLength + text.length() > maxLength) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Character.isDigit also accepts non-ASCII digits, not only 0 to 9.
			if (invalidCharacters.indexOf(c) >= 0 || numericOnly && !Character.isDigit(c)) {
				return false;
			}
		}
		return true;
	}

	public void setText(String text) {
		if (notifier == null) {
			super.setText(text);
			return;
		}
		// A listener that shows the model again while the user types sets the text being typed:
		// nothing to do then (the document can't be changed while it tells of a change).
		if (text != null && text.equals(getText())) {
			return;
		}
		// A listener replacing the text of the field whose change it is being told of (a blank
		// entry shown as its placeholder, say): the document is locked until the notification
		// ends, so the text is set right after it (AWT text events came after the change, too).
		if (notifier.firing) {
			final String later = text;
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setText(later);
				}
			});
			return;
		}
		notifier.settingText = true;
		try {
			super.setText(text);
		} finally {
			notifier.settingText = false;
		}
	}

	public void setInvalidCharacters(String characters) {
		// Null means no characters are refused, so accepts never sees a null set.
		invalidCharacters = characters == null ? "" : characters;
	}

	public void setNumericOnly(boolean numericOnly) {
		this.numericOnly = numericOnly;
	}

	public void setMaxLength(int maxLength) {
		// Only later typing is checked, so text already present or set by setText may be longer.
		this.maxLength = maxLength;
	}

	// a hint shown in the hint colour while the field is empty
	public void setEmptyHint(String hint) {
		emptyHint = hint;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawn over the field after the normal paint, and only while the document is empty.
		if (emptyHint != null && getDocument().getLength() == 0) {
			Insets insets = getInsets();
			g.setColor(DesignerColors.getHintColor());
			g.setFont(getFont());
			// The top inset plus the ascent puts the baseline where the first line of text would
			// sit.
			g.drawString(emptyHint, insets.left, insets.top + g.getFontMetrics().getAscent());
		}
	}

	public void addTextChangeListener(TextChangeListener listener) {
		notifier.addListener(listener);
	}

	/**
	 * Every one of these names adds to the one notifier.
	 */
	public void addCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldEventListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextFieldListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addValueChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addValueCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
