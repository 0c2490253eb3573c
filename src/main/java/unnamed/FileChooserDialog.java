package unnamed;

/** Another name of DesignerFileChooser. */
public class FileChooserDialog extends DesignerFileChooser {

	public FileChooserDialog(String title, int dialogType) {
		super(title, dialogType);
	}

	private java.awt.Frame parentFrame;
	private boolean opened;
	private boolean fileMustExist;

	/** Shows the chooser over the frame (modal). */
	public void open(java.awt.Frame frame) {
		showChooser(frame);
	}

	public int showDialog(java.awt.Component parent, String approveButtonText) {
		// Marks the chooser as shown, so getFileName does not open it through open() again.
		opened = true;
		return super.showDialog(parent, approveButtonText);
	}

	/** The frame the chooser is shown over when a file name is first asked for. */
	public void setParentFrame(java.awt.Frame frame) {
		parentFrame = frame;
	}

	public void setFileMustExist(boolean mustExist) {
		fileMustExist = mustExist;
	}

	/** Readies the chooser to open a file: the chosen one must exist. */
	public void prepare() {
		setFileMustExist(true);
	}

	/** Offers image files only. */
	public void setFilterImages(boolean images) {
		// false adds no filter and leaves any filter already added in place.
		if (images) {
			addImageFilter(true);
		}
	}

	/** The chosen file's name (the chooser is shown first if it has not been); null when none was chosen. */
	public String getFileName() {
		if (!opened) {
			// Opens over the frame given to setParentFrame, which is null if it was never set.
			open(parentFrame);
		}
		String name = selectedName();
		// With fileMustExist set, a chosen name whose file is absent gives null, as if nothing was
		// chosen.
		if (name != null && fileMustExist && !getSelectedFile().exists()) {
			return null;
		}
		return name;
	}

	/** The folder of the chosen file, ending in a separator. */
	public String getDirectory() {
		return currentDirectoryPath();
	}

	public String getChosenFileName() {
		return getFileName();
	}

	public String getChosenDirectory() {
		return getDirectory();
	}
}
