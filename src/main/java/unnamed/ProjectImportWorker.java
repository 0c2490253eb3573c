/*
 * Parses the manifest at the path set beforehand and walks all of its elements. Each single-child
 * element's text and each attribute value goes to addFile, which adds those that name existing
 * files to one folder of the project. Whatever happens while reading, the project is then marked
 * changed and handed to the wizard on the Swing event thread.
 */
package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes a new project from a product manifest (.imf_xml): the files the manifest names (element
 * texts and attribute values that are paths, relative to the manifest's folder or absolute) are
 * added to the new project, which the wizard then takes.
 */
public class ProjectImportWorker implements Runnable
{
	private final IAWizard wizard;
	private final Installer installer;
	/**
	 * Must be set before run, because a null path makes new File throw, and that exception is
	 * caught and only logged.
	 */
	private String manifestPath;

	public ProjectImportWorker(IAWizard wizard, Installer installer)
	{
		this.wizard = wizard;
		this.installer = installer;
	}

	public void setManifestPath(String path)
	{
		manifestPath = path;
	}

	public void run()
	{
		try
		{
			File manifest = new File(manifestPath);
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).getElementsByTagName("*");
			InstallPiece folder = installer.getOSHost().getGhostDirectory(MagicFolder.get(155));
			for (int i = 0; i < elements.getLength(); i++)
			{
				Element element = (Element) elements.item(i);
				// An element with no child nodes or with several gives no text, only its
				// attributes.
				addFile(folder, manifest.getParentFile(), element.getChildNodes().getLength() == 1 ? element.getTextContent() : null);
				for (int a = 0; a < element.getAttributes().getLength(); a++)
					addFile(folder, manifest.getParentFile(), element.getAttributes().item(a).getNodeValue());
			}
		}
		catch (Exception e)
		{
			Log.error("The manifest " + manifestPath + " could not be read: " + e);
		}
		// This also runs after a failed parse, so the wizard always receives the project, possibly
		// with only some of the files or none.
		installer.setSaveDirty(true);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				wizard.adoptInstaller(installer);
			}
		});
	}

	private void addFile(InstallPiece folder, File base, String path)
	{
		// Blank values are skipped, and relative paths resolve against the manifest's folder. Only
		// existing regular files are added, so text that is not a path is dropped.
		if (path == null || path.trim().length() == 0)
			return;
		File file = new File(path.trim());
		if (!file.isAbsolute())
			file = new File(base, path.trim());
		if (file.isFile())
			FileAction.addFile(folder, file);
	}
}
