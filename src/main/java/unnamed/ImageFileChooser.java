package unnamed;

/** FileChooserDialog under another name: a chooser of image files. */
public class ImageFileChooser extends FileChooserDialog {

	public ImageFileChooser(String title, int dialogType) {
		super(title, dialogType);
	}

	/**
	 * Other name of setFilterImages, with the same argument.
	 */
	public void setFilterEnabled(boolean images) {
		setFilterImages(images);
	}

	/** The chosen file's name, or null. */
	public String getFile() {
		return getFileName();
	}
}
