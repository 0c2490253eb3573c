package unnamed;

import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Lets the user pick one of the project's actions (the target of a shortcut, the file a text edit
 * changes...): a modal dialog showing the project's install tree with the actions the filter
 * accepts and the folders that hold them (and the classes added with addShownClass). OK is
 * possible only on an accepted action; the choice is null when the dialog is cancelled.
 */
public class ActionChooserDialog extends DesignerDialog {

	private final Installer installer;
	private final ActionFilter filter;
	private final Vector shownClasses = new Vector();
	private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
	/**
	 * Stays disabled until the selected node is a piece that may be chosen.
	 */
	private final JButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
	private final boolean expandAll;
	private Object selection;
	private Object chosen;
	/** The piece whose tree is shown (else the project's install tree), and what is shown when it has nothing to offer. */
	private InstallPiece root;
	private String emptyMessage;

	public ActionChooserDialog(Frame frame, Installer installer, ActionFilter filter) {
		this(frame, installer, filter, null, true);
	}

	/** The selection is the action chosen at first; expandAll opens every folder of the tree. */
	public ActionChooserDialog(Frame frame, Installer installer, ActionFilter filter, Object selection, boolean expandAll) {
		super(frame, IAResourceBundle.getValue("Designer.Gui.ActionChooserDialog.title"), true);
		this.installer = installer;
		this.filter = filter;
		this.selection = selection;
		this.expandAll = expandAll;
		// The tree's root is an unnamed holder, and its one child is the top piece or the empty
		// message.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(new JScrollPane(tree), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		JButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		buttons.add(cancelButton);
		buttons.add(okButton);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		okButton.setEnabled(false);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				choose();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel clears the choice, so getSelectedObject answers null.
				chosen = null;
				setVisible(false);
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// Follows the selection, so OK is never pressed on a folder, a magic folder or the
				// empty message.
				okButton.setEnabled(isChoosable(selectedPiece()));
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A double click on a choosable piece acts like OK.
				if (e.getClickCount() == 2 && isChoosable(selectedPiece())) {
					choose();
				}
			}
		});
		getRootPane().setDefaultButton(okButton);
		setSize(420, 460);
		setLocationRelativeTo(frame);
	}

	/** A chooser of the pieces under the root the filter accepts; the message is shown when there are none. */
	protected ActionChooserDialog(Frame frame, InstallPiece root, ActionFilter filter, String emptyMessage) {
		this(frame, (Installer) null, filter, null, true);
		// The tree is built only in setVisible, so setting these after this() still takes effect.
		this.root = root;
		this.emptyMessage = emptyMessage;
	}

	/** Offers the pieces of the class as well (with their folders). */
	public void addShownClass(Class type) {
		shownClasses.addElement(type);
	}

	private boolean isShown(Object piece) {
		// A piece is shown when the filter accepts it or it is of an added class. With no filter,
		// every piece is shown.
		if (filter != null && filter.accept(piece)) {
			return true;
		}
		for (int i = 0; i < shownClasses.size(); i++) {
			if (((Class) shownClasses.elementAt(i)).isInstance(piece)) {
				return true;
			}
		}
		return filter == null;
	}

	/**
	 * A magic folder's node (GhostDirectory) only holds the tree together: the filters list the
	 * folders so the tree shows them, but what the customizers keep is an action (a FileAction).
	 */
	private boolean isChoosable(Object piece) {
		// An added class shows its pieces but does not make them choosable; only the filter does.
		return piece instanceof InstallPiece && !(piece instanceof GhostDirectory) && (filter == null || filter.accept(piece));
	}

	private Object selectedPiece() {
		TreePath path = tree.getSelectionPath();
		return path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
	}

	private void choose() {
		chosen = selectedPiece();
		setVisible(false);
	}

	/** The tree of the pieces under the piece that are shown, or null when none of them is. */
	private DefaultMutableTreeNode build(InstallPiece piece) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(piece);
		// Children that are not InstallPieces are skipped, along with everything under them.
		Vector children = piece.getVisualChildrenVector();
		for (int i = 0; children != null && i < children.size(); i++) {
			Object child = children.elementAt(i);
			if (child instanceof InstallPiece) {
				DefaultMutableTreeNode childNode = build((InstallPiece) child);
				if (childNode != null) {
					node.add(childNode);
				}
			}
		}
		// A folder stays when anything below it is shown, which keeps the path to each offered
		// action. Subtrees with nothing shown are pruned.
		return node.getChildCount() > 0 || isShown(piece) ? node : null;
	}

	public void setVisible(boolean visible) {
		if (visible) {
			// Built anew on each showing, so the tree matches the project as it is now and an
			// earlier choice is not answered again.
			chosen = null;
			DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
			// The top piece is the given root, else the installer's OS host, else the installer
			// itself. There is none when both root and installer are null.
			InstallPiece top = root != null ? root : installer == null ? null : installer.getOSHost() != null ? (InstallPiece) installer.getOSHost() : installer;
			DefaultMutableTreeNode topNode = top == null ? null : build(top);
			if (topNode != null) {
				rootNode.add(topNode);
			}
			if (rootNode.getChildCount() == 0 && emptyMessage != null) {
				// This is a plain String node, so isChoosable turns it down.
				rootNode.add(new DefaultMutableTreeNode(emptyMessage));
			}
			tree.setModel(new DefaultTreeModel(rootNode));
			// The row count is read again on each pass, so with expandAll the rows that open below
			// are opened too. Otherwise only the top piece is opened.
			for (int row = 0; row < tree.getRowCount(); row++) {
				if (expandAll || row == 0) {
					tree.expandRow(row);
				}
			}
			if (selection != null) {
				// Pieces are compared by identity, and only among the rows now visible. With
				// expandAll false, a selection below the first level is not found and nothing is
				// selected.
				for (int row = 0; row < tree.getRowCount(); row++) {
					Object piece = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
					if (piece == selection) {
						tree.setSelectionRow(row);
					}
				}
			}
		}
		// The dialog is modal, so showing it waits here until OK or cancel hides it.
		super.setVisible(visible);
	}

	/** The action chosen, or null when the dialog was cancelled. */
	public Object getSelectedObject() {
		return chosen;
	}

	/**
	 * Other names for getSelectedObject.
	 */
	public Object getSelectedAction() { return getSelectedObject(); }
	public Object getSelection() { return getSelectedObject(); }
	public Object getChosenAction() { return getSelectedObject(); }
}
