package unnamed;

import java.awt.Frame;

/** The notice that a job needs another edition (a MessageDialog). */
public class UpgradeDialog extends MessageDialog {

	public UpgradeDialog(Frame frame, String title, String text) {
		super(frame, title, text);
	}
}
