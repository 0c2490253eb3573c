package unnamed;

import com.zerog.ia.installer.InstallPiece;

/** The tree model over install pieces (InstallPieceTreeModel) that an InstallTree shows. */
public class InstallTreeModel extends InstallPieceTreeModel
{
	/** The root of the tree filled last; the classpath card compares a selection with it. */
	public static Object rootNode;

	public void setRoot(InstallPiece root, PieceFilter filter)
	{
		// Static, so it holds the root of whichever tree was filled last, across all trees.
		rootNode = root;
		super.setRoot(root, filter);
	}

	public void reload()
	{
		refresh();
	}
}
