package unnamed;

import javax.swing.JPanel;

/** An empty space that holds a hidden log's place in its window. */
public class LogPlaceholder extends JPanel {

	public LogPlaceholder() {
		// Not opaque, so the window's background shows through the empty space.
		setOpaque(false);
	}
}
