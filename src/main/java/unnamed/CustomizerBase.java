package unnamed;

import java.awt.Color;

/** The background of a task screen (DesignerColors.CUSTOMIZER_BACKGROUND under another name). */
public class CustomizerBase {

	public static final Color BACKGROUND = DesignerColors.CUSTOMIZER_BACKGROUND;

	/** A magic-folder chooser offering the standard folders of every platform and the user's own. */
	public static MagicFolderChooser newMagicFolderChooser() {
		// A new chooser on each call, with one default item added before it is returned.
		MagicFolderChooser chooser = MagicFolderChooserFactory.create();
		chooser.addDefaultItem(0x2000F);
		return chooser;
	}
}
