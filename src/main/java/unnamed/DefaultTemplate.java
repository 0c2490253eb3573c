package unnamed;

import com.zerog.util.IAResourceBundle;

/** The designer's own new project (Installer.newInstaller); it has no project file. */
public class DefaultTemplate extends ProjectTemplate
{
	public DefaultTemplate()
	{
		// null for the project file: this template is the designer's own new project.
		super(null);
	}

	public String getDescription()
	{
		return IAResourceBundle.getValue("Designer.Wizard.TemplateChooser.defaultTemplateDescription");
	}

	public String toString()
	{
		return IAResourceBundle.getValue("Designer.Wizard.TemplateChooser.defaultTemplate");
	}
}
