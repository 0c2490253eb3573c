package unnamed;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits which files a pattern filter takes: the patterns (e.g. *.txt) a file must match and those
 * it must not, one a line, under the heading and the include and exclude captions given.
 */
public class PatternFilterEditor extends JPanel {

	private final JTextArea includeArea = new JTextArea(6, 30);
	private final JTextArea excludeArea = new JTextArea(6, 30);

	/** The flag asks for a single list (the include patterns only). */
	public PatternFilterEditor(boolean includeOnly, String heading, String includeCaption, String excludeCaption) {
		// With includeOnly the grid has one row; otherwise it has two rows with an 8-pixel gap. In
		// include-only mode the exclude area still exists but is never shown.
		super(new GridLayout(includeOnly ? 1 : 2, 1, 0, 8));
		add(titled(heading + " " + includeCaption, includeArea));
		if (!includeOnly) {
			add(titled(heading + " " + excludeCaption, excludeArea));
		}
	}

	private static Component titled(String title, JTextArea area) {
		JScrollPane scroller = new JScrollPane(area);
		scroller.setBorder(BorderFactory.createTitledBorder(title));
		return scroller;
	}

	public void setIncludePatterns(Vector patterns) { setLines(includeArea, patterns); }
	public void setExcludePatterns(Vector patterns) { setLines(excludeArea, patterns); }
	public Vector getIncludePatterns() { return lines(includeArea); }
	public Vector getExcludePatterns() { return lines(excludeArea); }

	private static void setLines(JTextArea area, Vector patterns) {
		StringBuffer text = new StringBuffer();
		// A null list leaves the area empty instead of failing.
		for (int i = 0; patterns != null && i < patterns.size(); i++) {
			text.append(i > 0 ? "\n" : "").append(patterns.elementAt(i));
		}
		area.setText(text.toString());
	}

	private static Vector lines(JTextArea area) {
		Vector patterns = new Vector();
		// Splits on LF or CRLF. Blank lines are dropped and each kept line is trimmed, so "  *.txt
		// " comes back as "*.txt". An empty area gives an empty Vector.
		String[] lines = area.getText().split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() > 0) {
				patterns.addElement(lines[i].trim());
			}
		}
		return patterns;
	}

	public static EditorDialog createDialog(Component owner, String title, PatternFilterEditor editor, ActionListener okListener, ActionListener cancelListener) {
		// The dialog is owned by the frame that holds owner.
		return new EditorDialog(WindowUtil.getFrame(owner), title, editor, okListener, cancelListener);
	}
}
