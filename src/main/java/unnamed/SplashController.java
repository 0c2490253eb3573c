package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * The splash window shown while the designer starts: the product's name and version, centred on
 * the screen (or over the owner), until the designer's window opens.
 */
public class SplashController
{
	private Component owner;
	private boolean centered;
	private JWindow window;

	public SplashController(Component owner, boolean centered)
	{
		this.owner = owner;
		this.centered = centered;
	}

	public void setSplashVisible(boolean visible)
	{
		// The window is built only on the first show; later calls only show or hide it.
		if (visible && window == null)
		{
			window = new JWindow();
			JPanel panel = new JPanel(new BorderLayout(0, 8));
			panel.setBackground(Color.white);
			panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(30, 40, 30, 40)));
			JLabel title = new JLabel(ProductInfo.getProductName(), SwingConstants.CENTER);
			title.setFont(title.getFont().deriveFont(Font.BOLD, 18f));
			panel.add(title, BorderLayout.CENTER);
			panel.add(new JLabel(ProductInfo.getVersion(), SwingConstants.CENTER), BorderLayout.SOUTH);
			window.setContentPane(panel);
			// Packed before centring, so the centring uses the real size.
			window.pack();
			// Centred on the screen when asked, or when there is no owner; otherwise over the
			// owner.
			if (centered || owner == null)
				GuiUtil.centerOnScreen(window);
			else
				GuiUtil.centerOver(window, owner);
		}
		// Hiding before anything was shown does nothing.
		if (window != null)
			window.setVisible(visible);
	}

	/** Shows the splash until the designer's window opens; setSplashVisible(false) takes it down. */
	public void launch()
	{
		// Returns at once; the splash stays up until it is hidden or released.
		setSplashVisible(true);
	}

	public void release()
	{
		if (window != null)
		{
			// After release, setSplashVisible(true) builds a new window.
			window.dispose();
			window = null;
		}
	}
}
