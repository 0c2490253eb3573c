package com.zerog.ia.designer.util;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Project;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import unnamed.FileChooserDialog;
import unnamed.MessageDialog;

/**
 * The static merge of a merge module into the project (the Modules tab's Import Merge Module): the
 * user picks the module (a module archive holding its project, or a project file); its pre-install,
 * install and post-install actions move into this project, and the module is listed with the
 * imported modules, with what its project says of itself.
 */
public class MergeServices {

	private Installer installer;
	private Frame frame;
	private DesignerHost host;

	public MergeServices(Installer installer, Frame frame, DesignerHost host) {
		this.installer = installer;
		this.frame = frame;
		this.host = host;
	}

	/** Asks for the module and merges it; nothing changes when the user cancels or it can't be read. */
	public void merge() {
		IAStatement title = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.chooseMergeModule"));
		title.setVariable("packageKind", IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName"));
		FileChooserDialog chooser = new FileChooserDialog(title.getText(), 0);
		chooser.prepare();
		chooser.showDialog(frame);
		String name = chooser.getFile();
		// No file name means the user cancelled, and nothing changes.
		if (name == null) {
			return;
		}
		File file = new File(chooser.getDirectory(), name);
		Installer module = Project.readModule(file);
		// A module that can't be read gets a message naming its path, and the project is left
		// unchanged.
		if (module == null) {
			new MessageDialog(frame, IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName"), IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.cantLoad"), file.getPath()).setVisible(true);
			return;
		}
		merge(module, file);
		if (host != null) {
			// The host hears of a change only after a merge has taken place.
			host.notifyModelChanged();
		}
	}

	/** Moves the module's actions into the project and lists the module. */
	private void merge(Installer module, File file) {
		// moveActions empties the module's lists, so each moved action is held by this project
		// only.
		moveActions(module.getPreInstallActions(), installer.getPreInstallActions());
		moveActions(module.getPostInstallActions(), installer.getPostInstallActions());
		Vector actions = module.getInstallActions();
		for (int i = 0; i < actions.size(); i++) {
			InstallPiece action = (InstallPiece) actions.elementAt(i);
			Vector pieces = action.getAllVisualChildren();
			// The action itself goes first in the list, so it too loses its feature assignments
			// and rejoins the install tree.
			pieces.insertElementAt(action, 0);
			// Order: detach, drop every install parent, add to this installer, and only then put
			// each piece back in the install tree.
			action.detachFromTrees();
			for (int j = 0; j < pieces.size(); j++) {
				((InstallPiece) pieces.elementAt(j)).removeAllInstallParents();
			}
			installer.addVisualChild(action);
			for (int j = 0; j < pieces.size(); j++) {
				((InstallPiece) pieces.elementAt(j)).addToInstallTree();
			}
		}
		Project project = new Project();
		project.setName(file.getName());
		project.setProjectLocation(ZGPathManager.getInstance().createPathBasedOnAccessPath(file.getPath()));
		project.setVendor(module.getInstallerInfoData().getVendorName());
		project.setVersion(module.getInstallerInfoData().getVersionString());
		// The listed date is the module file's last-modified time, in the default locale's
		// date-time format.
		project.setDate(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
		project.setRequiresServiceSupport(module.getBuildSettings().getRequiresServiceSupport());
		installer.addProject(project);
	}

	private void moveActions(Vector from, Vector into) {
		for (int i = 0; i < from.size(); i++) {
			InstallPiece action = (InstallPiece) from.elementAt(i);
			// Each action is pointed at this project's installer before it is added.
			action.setInstaller(installer);
			into.addElement(action);
		}
		from.removeAllElements();
	}
}
