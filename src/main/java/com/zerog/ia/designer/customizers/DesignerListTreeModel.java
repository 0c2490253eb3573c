/*
 * Presents the designer list's node list as a flat tree under a hidden root. The root's children
 * are the list's nodes in order, and getChild returns null for any other parent. Row lookup and
 * row counting walk that sequence. Expansion events are stored on the install pieces and passed to
 * the TDesignerList, along with selection changes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.ComponentDependency;
import com.zerog.ia.installer.DesignerListNode;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Project;
import com.zerog.ia.installer.actions.Subinstaller;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;

import unnamed.BasicTreeModel;

public class DesignerListTreeModel extends BasicTreeModel implements TreeExpansionListener
{
	private TDesignerList designerList;

	public DesignerListTreeModel(TDesignerList dl)
	{
		super(dl);

		designerList	= dl;
	}

	/**
	 * Row 0 is the root's first child, and each further row takes one getNextNode step. A row past
	 * the end, or a null designer list, yields null; for example, row 2 over nodes A, B, C gives
	 * C.
	 */
	public Object getNodeAt(int row)
	{
		Object currentNode = null;
		if (designerList != null)
		{
			currentNode = super.treeRoot;
			currentNode = getChild(currentNode, 0);
			while (row > 0 && currentNode != null)
			{
				currentNode = getNextNode(currentNode);
				row--;
			}
		}
		return currentNode;
	}

	/**
	 * Tries an expanded node's first child, then its next sibling, then its parent. getParentNode
	 * always returns null, so the climb ends at once with the root, which is turned into null to
	 * mark the end.
	 */
	private Object getNextNode(Object node)
	{
		Object returnNode = null;
		if (node != null)
		{
			if (isNodeExpanded2(node))
			{
				returnNode = getChild(node, 0);
			}
			if (returnNode == null)
			{
				returnNode = getNextSibling(node);
			}
			while (returnNode == null)
			{
				node = getParentNode(node);

				if (node == null || node == super.treeRoot)
				{
					returnNode = super.treeRoot;
				}
				else
				{
					returnNode = getNextSibling(node);
				}
			}
			if (returnNode == super.treeRoot)
			{
				returnNode = null;
			}
		}
		return returnNode;
	}

	/**
	 * Only Project, Subinstaller and ComponentDependency pieces have a sibling: the next element
	 * of the node list. The last element, or any other kind of piece, gets null.
	 */
	public Object getNextSibling(Object node)
	{
		Object returnNode = null;
		InstallPiece piece = (InstallPiece) node;
		if (piece instanceof Project || piece instanceof Subinstaller || piece instanceof ComponentDependency)
		{
			returnNode = null;
			int index = designerList.getNodeList().indexOf(piece);
			if (index < designerList.getNodeList().size() - 1)
			{
				returnNode = designerList.getNodeList().elementAt(index + 1);
			}

		}
		return returnNode;
	}

	/**
	 * Only the root has children, and only when the list, its root piece and its owner are all
	 * non-null.
	 */
	public int getChildCount(Object parent)
	{
		int count = 0;
		if (parent == super.treeRoot)
		{
			if (designerList != null && designerList.getRootPiece() != null && designerList.getOwner() != null)
			{
				count = designerList.getNodeList().size();
			}
		}
		return count;
	}

	/**
	 * A null result, for a non-root parent or an index past the end, is what stops the loops in
	 * getRowCount and countVisibleNodes.
	 */
	public Object getChild(Object parent, int index)
	{
		Object child = null;
		if (parent == super.treeRoot)
		{
			Object root = designerList.getRootPiece();
			if (root != null && root instanceof InstallPiece && designerList.getNodeList().size() > index)
			{
				child = (Object) designerList.getNodeList().elementAt(index);
			}
		}
		return child;
	}

	public String getNodeName(Object node)
	{
		String name = "Root";
		if (node != super.treeRoot)
		{
			name = ((DesignerListNode) node).getVisualNameSelf();
		}
		return name;
	}

	public Object getParentNode(Object node)
	{
		return null;
	}

	public boolean isLeaf(Object node)
	{
		if (node == root)
		{
			return false;
		}
		return true;
	}

	/**
	 * Because getChild gives null for any parent other than the root, an expanded node still
	 * counts as one row. For example, three nodes give 3 rows whatever their expansion.
	 */
	public int getRowCount()
	{
		int count = 0;
		if (designerList != null)
		{
			int siblingCount = 0;
			Object root	= super.treeRoot;
			Object child	= getChild(root, siblingCount);

			while (child != null)
			{
				if (isNodeExpanded2(child))
				{
					count += countVisibleNodes(child);
				}
				else
				{
					count += 1;
				}
				child = getChild(root, ++siblingCount);
			}
		}
		return count;
	}

	private int countVisibleNodes(Object node)
	{
		int count = 1;
		if (isNodeExpanded2(node))
		{
			int index = 0;
			Object child = getChild(node, index);
			while (child != null)
			{
				if (isNodeExpanded2(node))
				{
					count += countVisibleNodes(child);
				}
				child = getChild(node, ++index);
			}
		}
		return count;
	}

	public boolean isNodeExpanded2(Object node)
	{
		return ((InstallPiece) node).isNodeExpanded();
	}

	/**
	 * Sets the flag on the piece before notifying the list, so the list sees the new state.
	 */
	public void treeExpanded(TreeExpansionEvent e)
	{
		InstallPiece ip = (InstallPiece) e.getPath().getLastPathComponent();
		ip.setNodeExpanded(true);
		designerList.expansionChanged(ip);
	}

	public void treeCollapsed(TreeExpansionEvent e)
	{
		InstallPiece ip = (InstallPiece) e.getPath().getLastPathComponent();
		ip.setNodeExpanded(false);
		designerList.expansionChanged(ip);
	}

	public void onSelectionChanged(TreeSelectionEvent e)
	{
		this.designerList.onSelectionChanged(e, super.treeRoot);
	}
}
