package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.Preferences;

/** What the wizard keeps when it closes: its project at the top of the recent projects. */
public class WizardSession
{
	public static void store(IAWizard wizard, Installer installer)
	{
		Preferences preferences = Preferences.getInstance();
		// Only a project saved to an existing file is added. The preferences are saved in either
		// case.
		if (installer.getProjectFile() != null && installer.getProjectFile().exists())
			preferences.addProjectFile(installer.getProjectFile());
		preferences.save();
	}
}
