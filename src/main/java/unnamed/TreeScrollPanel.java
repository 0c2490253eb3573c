package unnamed;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeCellRenderer;

/** Another name of TreeTablePanel: the tree alone under its header. */
public class TreeScrollPanel extends TreeTablePanel {

	public TreeScrollPanel(TreeModelBase treeModel, ColumnHeaderPanel header, TreeCellRenderer treeRenderer, int treeWidth) {
		super(treeModel, header, treeRenderer, treeWidth);
	}

	/** The tree of a list task screen (CustomizerTree). */
	protected TreeView createTree(TreeModelBase model) {
		// getTree casts to CustomizerTree, so this must keep returning one.
		return new CustomizerTree(model);
	}

	public CustomizerTree getTree() {
		return (CustomizerTree) super.getTree();
	}

	/** Each node drawn with the icon of the image resource. */
	public TreeScrollPanel(TreeModelBase treeModel, ColumnHeaderPanel header, String iconResource, int treeWidth) {
		// Every node gets the same icon, loaded once from the resource.
		super(treeModel, header, new IconRenderer(treeModel, iconResource), treeWidth);
	}

	private static class IconRenderer extends TreeCellRendererBase {

		private final Icon icon;

		IconRenderer(TreeModelBase model, String iconResource) {
			super(model);
			java.awt.Image image = GuiUtil.getImage(iconResource);
			// If the image resource is missing, the icon is null and nodes are drawn without one.
			icon = image != null ? new ImageIcon(image) : null;
		}

		public Icon getIcon(Object value) {
			// Ignores the node, so every node gets the same icon.
			return icon;
		}
	}
}
