package unnamed;

import javax.swing.JTextArea;

/** The designer's text area: wraps at words and tells its text-change listeners about each edit. */
public class DesignerTextArea extends JTextArea implements TextView {

	/**
	 * Null while JTextArea's constructor runs, because it may call setText; setText checks for
	 * that.
	 */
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

	/** A text area shows its text plain whatever its type. */
	public void setContentType(String type) {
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
			// The deferred call runs setText again, so the equality and firing checks apply anew.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setText(later);
				}
			});
			return;
		}
		// Lowered in finally, so an exception can't leave it set.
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
		// Must be called after the area has a parent, because getParent() is used directly.
		setFont(getParent().getFont());
		setBackground(getParent().getBackground());
	}

	public void addTextChangeListener(TextChangeListener listener) {
		notifier.addListener(listener);
	}

	/**
	 * Every one of these names adds to the one notifier.
	 */
	public void addAreaListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addValueCommitListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
