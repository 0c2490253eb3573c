package unnamed;

import java.io.File;

/** A folder of the choosers taken by its path. */
public class CustomFile extends File {

	/**
	 * A relative path resolves against the working directory, as for any File.
	 */
	public CustomFile(String path) {
		super(path);
	}
}
