package unnamed;

import com.zerog.ia.installer.InstallPiece;

import java.awt.Frame;

/**
 * Lets the user pick one of the pieces under a root piece that the filter accepts (e.g. the jump
 * labels of an action list); the message shows in the tree when there are none.
 */
public class PieceChooserDialog extends ActionChooserDialog {

	public PieceChooserDialog(Frame frame, InstallPiece root, final PieceFilter filter, String emptyMessage) {
		// The PieceFilter is wrapped as an ActionFilter so that ActionChooserDialog can use it.
		// Every test goes straight to the PieceFilter.
		super(frame, root, new ActionFilter() {
			public boolean accept(Object object) {
				return filter.accept(object);
			}
		}, emptyMessage);
	}

	/** The piece chosen, or null when the dialog was cancelled. */
	public Object getSelectedPiece() {
		// Returns the same object that getSelectedObject gives.
		return getSelectedObject();
	}
}
