/*
 * Maps five names onto AddFilesChooser's calls one to one. Each adds no step of its own, so the
 * order of calls is the chooser's own.
 */
package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;
import java.util.Enumeration;

/** The add-files chooser (AddFilesChooser) under the names the add-files card uses. */
public class AddFilesDialog extends AddFilesChooser
{
	public AddFilesDialog(Frame owner, Installer installer)
	{
		super(owner, installer);
	}

	public void build()
	{
		chooseDefaultDirectory();
	}

	public void arrange()
	{
		onOpen();
	}

	public void display()
	{
		showDialog();
	}

	public Enumeration getSelectedFiles()
	{
		return enumerateSelectedFiles();
	}

	public void cleanUp()
	{
		onClose();
	}
}
