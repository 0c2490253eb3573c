package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * The templates a new project can start from: the default project and the project files in the
 * designer's templates folder.
 */
public class WizardTemplates
{
	private static Vector templates;

	/** Reads the templates folder again. */
	public static synchronized void prepare()
	{
		templates = new Vector();
		// The default template always comes first, even when the folder is missing.
		templates.addElement(new DefaultTemplate());
		File[] files = new File(DesignerPaths.getInstallDirectory(), "templates").listFiles();
		// listFiles gives null when the folder is missing or can't be read. Then only the default
		// is offered.
		if (files != null)
		{
			// Sorted by path because listFiles gives no fixed order.
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isFile() && (files[i].getName().endsWith(".iap_xml") || files[i].getName().endsWith(".iap")))
					templates.addElement(new ProjectTemplate(files[i]));
			}
		}
	}

	public static synchronized Vector getTemplates()
	{
		// The folder is read on first use. Later calls return the same Vector until prepare runs
		// again.
		if (templates == null)
			prepare();
		return templates;
	}
}
