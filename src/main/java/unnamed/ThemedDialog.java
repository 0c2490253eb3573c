/*
 * A designer dialog owned by a frame, with a title and a modality flag.
 */
package unnamed;

import java.awt.Frame;

/** DesignerDialog under another name. */
public class ThemedDialog extends DesignerDialog {

	public ThemedDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}
}
