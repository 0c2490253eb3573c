package unnamed;

import java.io.File;

/** A file named by a folder path and a name, as the designer's choosers give them. */
public class PlatformFile extends File
{
	public PlatformFile(String directory, String name)
	{
		super(directory, name);
	}
}
