package unnamed;

import java.io.File;

/**
 * A file the build reads or writes.
 */
public class BuildFile extends File {

	/**
	 * Same as File; the build passes its files as this type.
	 */
	public BuildFile(String path) {
		super(path);
	}

	public BuildFile(File parent, String name) {
		super(parent, name);
	}
}
