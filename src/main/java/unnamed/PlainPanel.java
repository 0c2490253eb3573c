package unnamed;

import javax.swing.JPanel;

/** A plain see-through panel; its callers set the layout. */
public class PlainPanel extends JPanel {

	public PlainPanel() {
		// Not opaque, so the parent's background or image shows through.
		setOpaque(false);
	}
}
