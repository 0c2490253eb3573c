/*
 * Paints one replaceable image stretched over the component's whole current bounds.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/** Shows an image (a button image's preview) at the size it is given. */
public class ImageView extends JComponent {

	private Image image;

	public ImageView(Image image) {
		this.image = image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Also fixes the preferred and minimum size to the given size, so layout managers that read
	 * them keep the view at that size.
	 */
	public void setSize(int width, int height) {
		super.setSize(width, height);
		Dimension d = new Dimension(width, height);
		setPreferredSize(d);
		setMinimumSize(d);
	}

	protected void paintComponent(Graphics g) {
		if (image != null) {
			// Giving a width and height scales the image to fill the component; the component is
			// passed as the image observer, and a null image paints nothing.
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		}
	}
}
