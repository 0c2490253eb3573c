package unnamed;

import java.io.File;

/**
 * The file-system view of Mac OS X: the one root "/", new folders named as the Mac names them,
 * and files whose names begin with a dot hidden.
 */
public class MacOSXFileSystemView extends ClassicMacFileSystemView {

	public boolean isRoot(File f) {
		// A file with no parent, such as "/", is a root; null is not a root.
		return f != null && f.getParent() == null;
	}

	public boolean isHiddenFile(File f) {
		return f != null && f.getName().startsWith(".");
	}
}
