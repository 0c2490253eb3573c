package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The icon of a project piece, composed from the images its instance icons name. The images are
 * blank in this build, so it draws nothing in its 16 by 16 square.
 */
public class CompositeIcon implements Icon {

	private final String[] names;

	public CompositeIcon(String[] names) {
		// The array is kept as given, not copied.
		this.names = names;
	}

	/** The images drawn one over the other, as the classpath legend shows a folder with a badge. */
	private java.util.Vector images;

	public CompositeIcon(java.util.Vector images) {
		// Built from images, it has no names.
		this((String[]) null);
		this.images = images;
	}

	public String[] getNames() {
		return names;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Without images (the names constructor), nothing is drawn. Later images are drawn over
		// earlier ones, all unscaled at x, y.
		for (int i = 0; images != null && i < images.size(); i++) {
			if (images.elementAt(i) != null) {
				// Null entries are skipped.
				g.drawImage((java.awt.Image) images.elementAt(i), x, y, c);
			}
		}
	}

	public int getIconWidth() {
		// The size stays 16 by 16 whatever the images measure.
		return 16;
	}

	public int getIconHeight() {
		return 16;
	}
}
