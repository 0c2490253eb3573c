package unnamed;

/**
 * The magic-folder chooser under another name (see MagicFolderChooser); a caption line chosen in
 * it is no folder.
 */
public class ZeroGFolderChooser extends ZeroGMagicFolderChooser {

	public com.zerog.ia.installer.util.magicfolders.MagicFolder getSelectedMagicFolder() {
		// This is null when nothing is selected or the selection is a caption line rather than a
		// MagicFolder.
		Object selected = getSelectedItem();
		return selected instanceof com.zerog.ia.installer.util.magicfolders.MagicFolder ? (com.zerog.ia.installer.util.magicfolders.MagicFolder) selected : null;
	}
}
