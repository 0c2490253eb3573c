package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

/** A plain file chooser opened in a given folder. */
public class PathFileChooser extends JFileChooser {

	public PathFileChooser(String directory) {
		super(directory);
	}

	public void setCurrentDirectoryPath(String directory) {
		// A null folder leaves the current directory as it was, rather than resetting it.
		if (directory != null) {
			setCurrentDirectory(new File(directory));
		}
	}
}
