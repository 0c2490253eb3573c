package unnamed;

/** MagicFolderChooser under another name. */
public class DirectoryChooser extends MagicFolderChooser {
}
