package unnamed;

import javax.swing.JPanel;

/** An empty see-through cell that takes up the spare room of a grid bag. */
public class Spacer extends JPanel {

	public Spacer() {
		// Not opaque, so the parent's background shows through.
		setOpaque(false);
	}
}
