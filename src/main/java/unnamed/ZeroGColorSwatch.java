package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/** A swatch of a colour scheme: its four colours side by side, in a frame. */
public class ZeroGColorSwatch extends JComponent {

	private final Color[] colors;

	public ZeroGColorSwatch(Color[] colors) {
		this.colors = colors;
		setPreferredSize(new Dimension(96, 36));
	}

	protected void paintComponent(Graphics g) {
		// One less than the size because drawRect covers width + 1 pixels.
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		for (int i = 0; i < colors.length; i++) {
			g.setColor(colors[i]);
			// Each edge is i * w / n, so strips meet without gaps: w = 95 over 4 colours gives
			// edges 0, 23, 47, 71, 95.
			g.fillRect(i * w / colors.length, 0, (i + 1) * w / colors.length - i * w / colors.length, h);
		}
		g.setColor(Color.darkGray);
		g.drawRect(0, 0, w, h);
	}
}
