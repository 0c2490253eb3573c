package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;

/** The help window of an AWT installer: the text in a plain text area (HTML shown without its tags). */
public class ZeroGAwtHelpDialog extends ZeroGHelpDialog {

	private TextArea area;

	public ZeroGAwtHelpDialog(Frame parent, boolean modal, boolean html) {
		super(parent, modal, html);
	}

	protected Component createTextComponent() {
		area = new TextArea("", 10, 40, TextArea.SCROLLBARS_VERTICAL_ONLY);
		area.setEditable(false);
		return area;
	}

	protected void showText(String text) {
		// Breaks and paragraph ends become newlines before all tags are stripped. Example:
		// "a<br/>b</p>" becomes "a\nb\n". Stripping first would lose the breaks.
		area.setText(html ? text.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "") : text);
	}
}
