package unnamed;

/** The file chooser under another name (see DesignerFileChooser). */
public class FileSelectionDialog extends DesignerFileChooser {

	public FileSelectionDialog(String title, int dialogType) {
		// Passes the title and dialog type unchanged to DesignerFileChooser and adds nothing.
		super(title, dialogType);
	}
}
