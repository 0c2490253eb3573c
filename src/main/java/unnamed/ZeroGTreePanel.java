package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

/**
 * A task screen's tree with its titles above it, in a scroll pane of the given width. The tree's
 * model also listens to the tree's selection.
 */
public class ZeroGTreePanel extends JPanel {

	private final ZeroGTree tree;
	private final ZeroGTreeModel model;

	public ZeroGTreePanel(ZeroGTreeModel model, ZeroGTreeAdapter adapter, ZeroGTreeCellRenderer renderer, int width) {
		super(new BorderLayout());
		this.model = model;
		tree = new ZeroGTree(model);
		// The root is hidden, so its children, the hosts, show as the top level.
		tree.setRootVisible(false);
		tree.setCellRenderer(renderer);
		// The model is added as a selection listener, so it must implement TreeSelectionListener.
		tree.addTreeSelectionListener(model);
		JPanel titles = new JPanel(new BorderLayout());
		titles.setOpaque(false);
		titles.add(new JLabel(adapter.getCornerTitle()), BorderLayout.WEST);
		titles.add(new JLabel(adapter.getListTitle()), BorderLayout.CENTER);
		add(titles, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(tree);
		// Only the width comes from the caller. The preferred height is fixed at 200.
		scroll.setPreferredSize(new Dimension(width, 200));
		add(scroll, BorderLayout.CENTER);
	}

	public ZeroGTree getTree() {
		return tree;
	}

	/** Reads the tree again from its model. */
	public void loadTree() {
		tree.resetTree();
	}

	/** Scrolls the selected node into view. */
	public void showSelection() {
		TreePath path = tree.getSelectionPath();
		// With nothing selected, the view does not scroll.
		if (path != null) {
			tree.scrollPathToVisible(path);
		}
	}
}
