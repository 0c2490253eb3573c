package unnamed;

/** Makes the dashboards' magic-folder choosers (empty; each dashboard adds the folders it offers). */
public class MagicFolderChooserFactory {

	public static ZeroGFolderChooser create() {
		// Returns a new, empty chooser on every call; the caller adds the folders.
		return new ZeroGFolderChooser();
	}

	public static ZeroGFolderChooser createChooser() { return create(); }
	public static ZeroGFolderChooser createMagicFolderChooser() { return create(); }
}
