package unnamed;

/** The file chooser under another name (see DesignerFileChooser). */
public class DesignerFileDialog extends DesignerFileChooser {

	public DesignerFileDialog(String title, int dialogType) {
		// The title and dialog type go straight to the file chooser.
		super(title, dialogType);
	}
}
