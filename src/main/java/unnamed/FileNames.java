package unnamed;

import java.io.File;

/** How the designer names a project file in its lists: the name, then the folder it is in. */
public class FileNames
{
	public static String toDisplayName(File file)
	{
		// Example: /p/app.iap is shown as "app.iap (/p)".
		return file.getName() + " (" + file.getAbsoluteFile().getParent() + ")";
	}
}
