package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list that says why it is empty: status 0 shows its items, 1 that the search has not run on the
 * current files, 2 that the search found nothing.
 */
public class StatusList extends JList
{
	/**
	 * Starts at 1, so an empty list reads as not yet searched until a status is set.
	 */
	private int status = 1;

	public StatusList(ListModel model)
	{
		super(model);
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// The note shows only while the list is empty; any status other than 0 or 2 shows the
		// not-searched text.
		if (status != 0 && getModel().getSize() == 0)
		{
			g.setColor(Color.gray);
			String text = IAResourceBundle.getValue(status == 2 ? "Designer.Wizard.WChooseMain.noMainClassesFound" : "Designer.Wizard.WChooseMain.notSearchedYet");
			// Drawn 5 pixels in from the left and the top; adding the ascent puts the text's top
			// at that point.
			g.drawString(text, 5, g.getFontMetrics().getAscent() + 5);
		}
	}
}
