package unnamed;

/** MagicFolderChooser under another name. */
public class ZeroGMagicFolderChooser extends MagicFolderChooser {
}
