package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Covers the wizard's cards while the wizard is disabled: it shows a wait cursor and takes the
 * mouse clicks.
 */
public class WizardGlassPane extends JComponent
{
	public WizardGlassPane()
	{
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// A component gets mouse events only when it has a listener. This empty one makes the pane
		// take the clicks.
		addMouseListener(new MouseAdapter()
		{
		});
	}
}
