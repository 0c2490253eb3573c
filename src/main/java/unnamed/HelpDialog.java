package unnamed;

import java.awt.Frame;

/** The Swing help window (ZeroGSwingHelpDialog) under the names the plug-in help uses. */
public class HelpDialog extends ZeroGSwingHelpDialog {

	public HelpDialog(Frame parent, boolean modal, boolean html) {
		super(parent, modal, html);
	}

	/**
	 * setHeading and setHtml are other names of setHelpTitle and setHelpText.
	 */
	public void setHeading(String heading) { setHelpTitle(heading); }
	public void setHtml(String html) { setHelpText(html); }
}
