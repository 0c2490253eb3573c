package unnamed;

/** MagicFolderChooser under another name. */
public class MagicFolderComboBox extends MagicFolderChooser {
}
