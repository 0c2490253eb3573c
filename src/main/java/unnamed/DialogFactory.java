package unnamed;

import com.zerog.ui.gui.iStandardDialog;

import java.awt.Frame;

/** Makes the standard message dialogs (those the installers show, previewed in the designer). */
public class DialogFactory {

	/** A message dialog as the installers' alert levels draw it: 0 warning, 1 error, 2 information, 3 question. */
	private static class StandardDialog extends MessageDialog implements iStandardDialog {
		StandardDialog(Frame frame, String title, String heading, String text, int level) {
			// Levels 0 and 2 are swapped for MessageDialog, and 1 and 3 pass unchanged: a warning,
			// 0, is passed as 2.
			super(frame, title, heading, text, level == 0 ? 2 : level == 2 ? 0 : level, true);
		}
	}

	public static iStandardDialog createAlertDialog(Frame frame, String title, String heading, String text, int alertLevel) {
		return new StandardDialog(frame, title, heading, text, alertLevel);
	}
}
