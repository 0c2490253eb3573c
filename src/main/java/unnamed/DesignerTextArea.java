package unnamed;

import javax.swing.JTextArea;

/** The designer's text area: wraps at words and tells its text-change listeners about each edit. */
public class DesignerTextArea extends JTextArea {

	private TextChangeNotifier notifier;

	public DesignerTextArea() {
		this("");
	}

	public DesignerTextArea(String text) {
		this(text, 0, 0);
	}

	public DesignerTextArea(int rows, int columns) {
		this("", rows, columns);
	}

	public DesignerTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		setLineWrap(true);
		setWrapStyleWord(true);
		notifier = new TextChangeNotifier(this);
	}

	public void setText(String text) {
		if (notifier == null) {
			super.setText(text);
			return;
		}
		notifier.settingText = true;
		try {
			super.setText(text);
		} finally {
			notifier.settingText = false;
		}
	}

	public void setVisibleRows(int rows) {
		setRows(rows);
	}

	// takes font and background from the parent, as a hint text placed on it
	public void refreshAppearance() {
		setFont(getParent().getFont());
		setBackground(getParent().getBackground());
	}

	public void addTextChangeListener(TextChangeListener listener) {
		notifier.addListener(listener);
	}

	public void addAreaListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addValueCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
