package unnamed;

/** MagicFolderChooser under another name. */
public class ZeroGFolderChoice extends MagicFolderChooser {
}
