package unnamed;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

/**
 * A drop-down list of magic folders (the folders whose place is decided on the end user's machine).
 * The screens fill it with a set of standard folders, chosen by option flags, and with single
 * folders. Only the user's choice is reported to item listeners: selecting a folder from code is
 * silent, so a screen can show the project's value without writing it back.
 * <p>
 * The option flags name the platforms whose standard folders are offered in their low four bits
 * (1 Windows, 2 Mac OS, 4 Unix, 8 Mac OS X), and the user-defined magic folders with 0x20000.
 */
public class MagicFolderChooser extends JComboBox {

	/**
	 * Bits of the flags argument, which may be combined: for example 1|8 adds both the Windows and
	 * the Mac OS X groups.
	 */
	private static final int WINDOWS = 1, MAC_OS = 2, UNIX = 4, MAC_OS_X = 8, USER_FOLDERS = 0x20000;

	private static final int[] WINDOWS_FOLDERS = { 159, 973, 16, 25, 11, 2, 22, 23, 7, 24, 26, 254, 971, 255, 20, 156, 157, 1113 };
	private static final int[] MAC_OS_FOLDERS = { 1112, 16, 981, 983, 1113 };
	private static final int[] UNIX_FOLDERS = { 994, 987, 995, 986, 1113 };
	private static final int[] MAC_OS_X_FOLDERS = { 1112, 1111, 994, 16, 981, 1113 };
	private static final int[] USER_MAGIC_FOLDERS = { 992, 991, 990, 989, 988, 979, 978, 977, 976, 975 };

	/**
	 * True while code changes the list, so item events from those changes are not passed on.
	 */
	private boolean selectingFromCode = false;

	public MagicFolderChooser() {
		super();
		setEditable(false);
	}

	/** Adds the standard folders the flags name (those already in the list are left where they are). */
	public void addDefaultItem(int flags) {
		if ((flags & WINDOWS) != 0) {
			addFolders(WINDOWS_FOLDERS);
		}
		if ((flags & MAC_OS) != 0) {
			addFolders(MAC_OS_FOLDERS);
		}
		if ((flags & UNIX) != 0) {
			addFolders(UNIX_FOLDERS);
		}
		if ((flags & MAC_OS_X) != 0) {
			addFolders(MAC_OS_X_FOLDERS);
		}
		if ((flags & USER_FOLDERS) != 0) {
			addFolders(USER_MAGIC_FOLDERS);
		}
	}

	private void addFolders(int[] ids) {
		for (int i = 0; i < ids.length; i++) {
			// addMagicFolder skips nulls and folders already listed, so overlapping groups add
			// each folder only once.
			addMagicFolder(MagicFolder.get(ids[i]));
		}
	}

	/** Adds one folder at the end of the list, unless it is there already. */
	public void addMagicFolder(MagicFolder folder) {
		// Adding to an empty combo box also selects the item; the flag keeps that selection
		// silent.
		if (folder != null && indexOf(folder) < 0) {
			selectingFromCode = true;
			try {
				addItem(folder);
			} finally {
				selectingFromCode = false;
			}
		}
	}

	private int indexOf(MagicFolder folder) {
		for (int i = 0; i < getItemCount(); i++) {
			// Identity match: equals is not used, so only the same folder object counts.
			if (getItemAt(i) == folder) {
				return i;
			}
		}
		return -1;
	}

	public MagicFolder getSelectedMagicFolder() {
		Object item = getSelectedItem();
		// A caption line, or no selection, gives null.
		return item instanceof MagicFolder ? (MagicFolder) item : null;
	}

	/** Shows the folder as chosen (it is added when the list does not offer it yet); no event is sent. */
	public void setSelectedMagicFolder(MagicFolder folder) {
		if (folder == null) {
			return;
		}
		// Added first, because a non-editable combo box ignores a selection that is not in its
		// list.
		addMagicFolder(folder);
		selectingFromCode = true;
		try {
			// The flag is reset in finally, so an exception cannot leave item events blocked.
			setSelectedItem(folder);
		} finally {
			selectingFromCode = false;
		}
	}

	protected void fireItemStateChanged(ItemEvent event) {
		// Only changes the user makes reach item listeners.
		if (!selectingFromCode) {
			super.fireItemStateChanged(event);
		}
	}

	/* The same calls under the other names the screens use. */
	public void addFolders(int flags) { addDefaultItem(flags); }
	/**
	 * Every int form here, addFolderById and addMagicFolder(int) included, takes option flags, not
	 * a folder id.
	 */
	public void addFolderGroup(int flags) { addDefaultItem(flags); }
	public void addFolderById(int flags) { addDefaultItem(flags); }
	public void setOptionFlags(int flags) { addDefaultItem(flags); }
	public void setFolderOptions(int flags) { addDefaultItem(flags); }
	public void setFolderFlags(int flags) { addDefaultItem(flags); }
	public void setFolderFilter(int flags) { addDefaultItem(flags); }
	public void setFilter(int flags) { addDefaultItem(flags); }
	public void addFolder(MagicFolder folder) { addMagicFolder(folder); }
	public void addMagicFolder(int flags) { addDefaultItem(flags); }
	public void addEntry(MagicFolder folder) { addMagicFolder(folder); }
	/** Adds a caption line (not a folder) to the list. */
	public void addEntry(String caption) { addItem(caption); }
	/** Takes the folder out of the list. */
	public void excludeFolder(MagicFolder folder) { removeItem(folder); }
	/**
	 * Here the int is a single folder id, unlike the flag forms above.
	 */
	public void excludeFolderById(int id) { excludeFolder(MagicFolder.get(id)); }
	public MagicFolder getSelectedFolder() { return getSelectedMagicFolder(); }
	public void setSelectedFolder(MagicFolder folder) { setSelectedMagicFolder(folder); }
	public void selectMagicFolder(MagicFolder folder) { setSelectedMagicFolder(folder); }
	public void selectFolder(MagicFolder folder) { setSelectedMagicFolder(folder); }
}
