package unnamed;

/** The file chooser under another name (see DesignerFileChooser). */
public class FileChooser extends DesignerFileChooser {

	public FileChooser(String title, int dialogType) {
		// Passes the title and dialog type unchanged to DesignerFileChooser and adds nothing.
		super(title, dialogType);
	}
}
