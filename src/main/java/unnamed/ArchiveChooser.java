package unnamed;

/** The file chooser under another name (see ZeroGFileChooser). */
public class ArchiveChooser extends ZeroGFileChooser {

	public ArchiveChooser(String title, int dialogType) {
		super(title, dialogType);
	}

	public void setFileFilters(String[] extensions, String description) { addFileFilter(extensions, description); }
	public String getSelectedName() { return getSelectedFileName(); }
}
