package unnamed;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/** The help window of a Swing installer: the text in an editor pane, HTML drawn as such. */
public class ZeroGSwingHelpDialog extends ZeroGHelpDialog {

	private JEditorPane pane;

	public ZeroGSwingHelpDialog(Frame parent, boolean modal, boolean html) {
		super(parent, modal, html);
	}

	protected Component createTextComponent() {
		pane = new JEditorPane();
		pane.setEditable(false);
		// The content type is set before any text, so setText parses the text as HTML or plain.
		pane.setContentType(html ? "text/html" : "text/plain");
		return new JScrollPane(pane);
	}

	/**
	 * Needs createTextComponent to have run first, because pane is null until then.
	 */
	protected void showText(String text) {
		pane.setText(text);
		pane.setCaretPosition(0);
	}
}
