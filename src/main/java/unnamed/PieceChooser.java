package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;
import java.util.Enumeration;

/** The add-files chooser (AddFilesChooser) under the names the Install task uses. */
public class PieceChooser extends AddFilesChooser {

	public PieceChooser(Frame owner, Installer installer) {
		super(owner, installer);
	}

	/**
	 * Each method below only forwards to one AddFilesChooser step under another name.
	 */
	public void initialize() {
		chooseDefaultDirectory();
	}

	public void prepare() {
		onOpen();
	}

	public Enumeration getSelectedFiles() {
		return enumerateSelectedFiles();
	}

	public void cleanup() {
		onClose();
	}
}
