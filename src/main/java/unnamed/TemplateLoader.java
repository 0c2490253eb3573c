package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;
import java.io.File;

/**
 * Makes a new project from a template: the template's project is read and takes the new name and
 * project file (dir/name.iap_xml). A template without a project file gives the default project.
 */
public class TemplateLoader implements Runnable
{
	private final File source;
	private final File directory;
	private final String name;
	private Frame parentFrame;
	private Installer loadedInstaller;

	public TemplateLoader(File source, File directory, String name)
	{
		this.source = source;
		this.directory = directory;
		this.name = name;
	}

	public void setParentFrame(Frame frame)
	{
		parentFrame = frame;
	}

	public void run()
	{
		// For example, name "Demo" gives Demo.iap_xml inside directory.
		File projectFile = new File(directory, name + ".iap_xml");
		// With no template file, a default project is created under the new name.
		if (source == null)
		{
			loadedInstaller = Installer.newInstaller(projectFile, name);
			return;
		}
		Installer installer = ProjectIO.loadProject(parentFrame, source, true, true);
		if (installer != null)
		{
			// The project takes the new file, so a save writes there and not over the template. It
			// is also marked as needing a save.
			installer.setProjectFile(projectFile);
			installer.setSaveDirty(true);
		}
		// This is null when loadProject could not read the template. getLoadedInstaller also
		// returns null until run() has finished.
		loadedInstaller = installer;
	}

	/** The new project, or null when the template could not be read. */
	public Installer getLoadedInstaller()
	{
		return loadedInstaller;
	}
}
