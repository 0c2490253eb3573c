/*
 * Extends the designer's file chooser so that approving a selection can first append a required
 * extension to the chosen name and then ask before replacing an existing file. Both checks stay
 * off until their setters turn them on. The extension is added before the overwrite check, so the
 * question is about the file that will actually be selected.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * The designer's file chooser (DesignerFileChooser) for project files: it can force an extension
 * on the name typed and ask before an existing file is replaced.
 */
public class ProjectFileChooser extends DesignerFileChooser
{
	private boolean confirmOverwrite;
	private boolean forceExtension;
	private String defaultExtension;

	public ProjectFileChooser(String title, int dialogType)
	{
		super(title, dialogType);
	}

	public void setAcceptAllFilter(boolean accept)
	{
		setAcceptAllFileFilterUsed(accept);
	}

	public void setConfirmOverwrite(boolean confirm)
	{
		confirmOverwrite = confirm;
	}

	public void setForceExtension(boolean force)
	{
		forceExtension = force;
	}

	public void setDefaultExtension(String extension)
	{
		defaultExtension = extension;
	}

	public void clearSelection()
	{
		setSelectedFile(null);
	}

	public void setSelectedName(String name)
	{
		selectByName(name);
	}

	public void approveSelection()
	{
		File file = getSelectedFile();
		// The extension is appended exactly as given, and only when the name does not already end
		// with it, so with ".x" the name "proj" becomes "proj.x" in the same folder.
		if (file != null && forceExtension && defaultExtension != null && !file.getName().endsWith(defaultExtension))
		{
			file = new File(file.getParentFile(), file.getName() + defaultExtension);
			setSelectedFile(file);
		}
		// Any answer but Yes, including closing the question, returns without approving, so the
		// chooser stays open.
		if (file != null && confirmOverwrite && file.exists()
				&& JOptionPane.showConfirmDialog(this, file.getName() + " " + IAResourceBundle.getValue("Designer.Wizard.ProjectFileChooser.replaceExisting"), getDialogTitle(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		super.approveSelection();
	}
}
