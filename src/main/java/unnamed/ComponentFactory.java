package unnamed;

/** Makes the designer's controls (ProgressBarFactory under another name). */
public class ComponentFactory {

	public static ProgressBar createProgressBar(int kind) {
		// The kind is passed to ProgressBarFactory.create unchanged.
		return ProgressBarFactory.create(kind);
	}

	/** The font of the dashboards' tabs. */
	public static final java.awt.Font TAB_FONT = DesignerFonts.defaultFont;

	/** A magic-folder chooser (empty: the dashboard adds the folders it offers). */
	public static MagicFolderComboBox createMagicFolderComboBox() {
		return new MagicFolderComboBox();
	}
}
