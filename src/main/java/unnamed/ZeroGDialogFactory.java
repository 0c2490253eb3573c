package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;

/** Makes the dashboards' dialogs. */
public class ZeroGDialogFactory {

	/** A modal dialog holding the content, with OK and Cancel; the listeners decide what each does. */
	public static EditorDialog createOkCancelDialog(Component owner, String title, Component content, ActionListener okListener, ActionListener cancelListener) {
		// The owner may be any component, and WindowUtil finds the frame the dialog is tied to.
		return new EditorDialog(WindowUtil.getFrame(owner), title, content, okListener, cancelListener);
	}
}
