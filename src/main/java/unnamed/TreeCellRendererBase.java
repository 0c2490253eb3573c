package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/** Draws a task screen's tree node: its model's label and the subclass's icon. */
public class TreeCellRendererBase extends DefaultTreeCellRenderer {

	protected TreeModelBase model;

	public TreeCellRendererBase(TreeModelBase model) {
		this.model = model;
	}

	public TreeCellRendererBase() {
		this(null);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// Without a model, the node's string form is shown ("null" for a null node).
		String label = model != null ? model.getNodeLabel(value) : String.valueOf(value);
		super.getTreeCellRendererComponent(tree, label, selected, expanded, leaf, row, hasFocus);
		// The icon is set after the super call, which puts in its own default icon; set before it,
		// the icon would be overwritten. A null icon leaves the node without one.
		Icon icon = getIcon(value);
		setIcon(icon);
		return this;
	}

	/** The icon before the node's label; none unless the subclass gives one. */
	public Icon getIcon(Object value) {
		return getNodeIcon(value);
	}

	public Icon getNodeIcon(Object value) {
		return null;
	}
}
