package unnamed;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

/** Asks the user for a folder. */
public class FolderChooser {

	/** The folder the user chose, starting in folder (the last folder when null); null when the user cancels. */
	public static String chooseFolder(Frame owner, String folder, String title) {
		DesignerFileChooser chooser = new DesignerFileChooser(title, new File(folder == null ? DesignerUtil.getLastDirectory() : folder), JFileChooser.OPEN_DIALOG, JFileChooser.DIRECTORIES_ONLY);
		// Cancelling, and approving with no file selected, both give null.
		if (chooser.showDialog(owner) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
			return null;
		}
		// The result is absolute, whichever folder the chooser started in.
		return chooser.getSelectedFile().getAbsolutePath();
	}
}
