package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A tree of install pieces below one piece, through a filter. Files dropped on it go to its drop
 * handler. A file that is on the launcher's class path is drawn in blue.
 */
public class InstallTree extends JTree
{
	/** Takes the files dropped on the tree. */
	public interface DropHandler
	{
		boolean canAccept(DataFlavor[] flavors);

		boolean drop(Point point, Transferable transferable);
	}

	private DropHandler dropHandler;

	public InstallTree()
	{
		super(new InstallTreeModel());
		setCellRenderer(new DefaultTreeCellRenderer()
		{
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus)
			{
				// Pieces show their visual name; other nodes show their string value.
				String text = value instanceof InstallPiece ? ((InstallPiece) value).getVisualName() : String.valueOf(value);
				Component label = super.getTreeCellRendererComponent(tree, text, selected, expanded, leaf, row, focus);
				// Blue only when unselected, so the selection colours are left as they are.
				if (!selected && value instanceof FileAction && ((FileAction) value).isInClasspath())
					label.setForeground(Color.blue);
				return label;
			}
		});
		setTransferHandler(new TransferHandler()
		{
			public boolean canImport(TransferHandler.TransferSupport support)
			{
				// Without a drop handler, nothing is accepted.
				return dropHandler != null && dropHandler.canAccept(support.getDataFlavors());
			}

			public boolean importData(TransferHandler.TransferSupport support)
			{
				// Checked again here, so dropHandler is not null below.
				if (!canImport(support))
					return false;
				// A paste has no drop point and goes to (0, 0).
				Point point = support.isDrop() ? support.getDropLocation().getDropPoint() : new Point(0, 0);
				return dropHandler.drop(point, support.getTransferable());
			}
		});
	}

	public void setDropHandler(DropHandler handler)
	{
		dropHandler = handler;
	}

	/** Shows the pieces below the root that the filter accepts, all rows open. */
	public void setRootPiece(InstallPiece root, PieceFilter filter)
	{
		((InstallTreeModel) getModel()).setRoot(root, filter);
		// getRowCount grows as rows open, so the loop reaches every nested row.
		for (int i = 0; i < getRowCount(); i++)
			expandRow(i);
	}

	public void populate(InstallPiece root, PieceFilter filter)
	{
		setRootPiece(root, filter);
	}
}
