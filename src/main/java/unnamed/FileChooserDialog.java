package unnamed;

/** Another name of DesignerFileChooser. */
public class FileChooserDialog extends DesignerFileChooser {

	public FileChooserDialog(String title, int dialogType) {
		super(title, dialogType);
	}
}
