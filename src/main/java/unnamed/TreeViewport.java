package unnamed;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;

/** The viewport of a scrolled tree: it gives the tree its background and row height. */
public class TreeViewport extends JViewport
{
	private int rowHeight;

	public TreeViewport(JScrollPane scrollPane)
	{
	}

	public void setRowHeight(int height)
	{
		rowHeight = height;
		if (getView() instanceof JTree)
			((JTree) getView()).setRowHeight(height);
	}

	public void setView(Component view)
	{
		super.setView(view);
		if (view instanceof JTree && rowHeight > 0)
			((JTree) view).setRowHeight(rowHeight);
	}
}
