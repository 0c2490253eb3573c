package unnamed;

/** The magic-folder chooser factory under another name (see MagicFolderChooserFactory). */
public class ZeroGFolderChooserFactory extends MagicFolderChooserFactory {
}
