package unnamed;

import java.awt.Color;

/** The parts the task screens are built from: their background colour and their folder choosers. */
public class Components {

	/**
	 * Copied once, when the class loads.
	 */
	public static final Color background = DesignerColors.PANEL_BACKGROUND;

	/**
	 * A new chooser on each call; none is shared.
	 */
	public static DirectoryChooser createDirectoryChooser() {
		return new DirectoryChooser();
	}
}
