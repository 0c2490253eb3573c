package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;

import javax.swing.JComponent;

/**
 * A task screen built around a tree of project pieces: the tree with its add and remove buttons
 * above (upperContainerLayout), the selected piece's settings below (lowerContainerLayout).
 */
public abstract class ZeroGTreeTaskCustomizer extends TaskCustomizer {

	public ZeroGTreeTaskCustomizer(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}

	/** The tree with its buttons. */
	public abstract JComponent upperContainerLayout();

	/** The settings of the selected piece. */
	public abstract JComponent lowerContainerLayout();

	/** Registers the screen's listeners, once the controls exist. */
	public void addListeners() {
	}

	/** Enables the buttons that fit the selected node. */
	public void enableButtons(Object selection) {
	}

	/** Adds a piece to the project (under the selection where that applies). */
	public abstract void addItemToTree(InstallPiece piece);

	/** Adds a copy of a piece under the parent. */
	public void addDuplicateNodeToTree(InstallPiece piece, InstallPiece parent) {
	}

	/** Removes a piece from the project; returns the piece to select next. */
	public InstallPiece removeItemFromTree(InstallPiece piece, boolean select) {
		// This default removes nothing and returns null, so afterwards no piece is picked for
		// selection.
		return null;
	}

	/** After an add or remove: reads the tree again and selects the piece. */
	public void postActionTreeCleanup(InstallPiece select) {
		// getTree's result is cast, so it must be a DesignerTree or a ClassCastException follows.
		DesignerTree tree = (DesignerTree) getTree();
		if (tree != null) {
			// The tree is reset before selecting, so a newly added piece is present to be
			// selected.
			tree.resetTree();
			if (select != null) {
				tree.setSelectedNode(select);
			}
		}
		// Called even for a null selection, so the buttons match the no-selection state.
		enableButtons(select);
		// With no designerHost, the display is not refreshed.
		if (designerHost != null) {
			designerHost.updateDisplay();
		}
	}
}
