package unnamed;

import java.awt.Frame;
import java.awt.event.ActionListener;

/** The property list editor's dialog under another name (see EditorDialog). */
public class PropertyDataDialog extends EditorDialog {

	public PropertyDataDialog(Frame frame, String title, java.awt.Component editor, ActionListener okListener, ActionListener cancelListener) {
		// All arguments go to EditorDialog unchanged.
		super(frame, title, editor, okListener, cancelListener);
	}
}
