package com.zerog.ia.installer.file;

import com.zerog.ia.auto.project.file.ProjAutoEssentialScriptInfo;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.project.file.base.IAPGenerator;
import com.zerog.ia.project.file.base.IAPIncrementController;
import com.zerog.ia.project.file.base.IAPReader;
import com.zerog.xml.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Saves a project (its Installer and all it holds) to a project file and opens one, in the project
 * file format of com.zerog.ia.project.file.base, with the model's own object wrapper and builder.
 */
public class InstallerProjectFile extends IAPGenerator {

	private InstallerProjectFile(Installer installer, InstallerObjectFactory factory) {
		// The installer is the root wrapper and has no parent. The factory passed in keeps the ids
		// of this one save, and the counter starts at 0 for each file.
		super(new ProjAutoEssentialScriptInfo(null, null), new InstallerObjectWrapper(factory, installer, null), factory, new Counter(), new Vector());
	}

	/** Writes the project into the file. */
	public static void save(Installer installer, File file) throws IOException {
		// A new factory for each save, so ids from an earlier save never carry over.
		new InstallerProjectFile(installer, new InstallerObjectFactory()).generateIAProject(file);
	}

	/** Puts each piece and the pieces below it into a component, as the designer does with the pieces it adds. */
	private static void addToInstallTree(Enumeration pieces) {
		while (pieces.hasMoreElements()) {
			InstallPiece piece = (InstallPiece) pieces.nextElement();
			piece.addToInstallTree();
			addToInstallTree(piece.getVisualChildren());
		}
	}

	/** Reads the project of the file; its project file is set to the file and it is not changed. */
	public static Installer open(File file) throws ParseException {
		// A fresh factory for each load, so ids are resolved only within this file.
		InstallerObjectFactory factory = new InstallerObjectFactory();
		InstallerObjectBuilder root = new InstallerObjectBuilder(factory, null);
		new IAPReader(factory).readIAProject(file, root);
		Object project;
		try {
			// Failures while building objects come out as ParseException naming the file, like
			// failures while reading.
			project = root.create();
		} catch (RuntimeException e) {
			throw new ParseException("Can not open the project '" + file + "': " + e.getMessage(), e);
		}
		// A null root or a root that is not an Installer is refused.
		if (!(project instanceof Installer)) {
			throw new ParseException("'" + file + "' holds no designer project.");
		}
		Installer installer = (Installer) project;
		if (installer.getBuildConfigurations().isEmpty()) {
			// a project written by the automation library has none; the designer's screens build
			// with the first one
			installer.getBuildConfigurations().addElement(com.zerog.ia.designer.build.BuildConfiguration.generateNewBuildConfiguration("Default Configuration"));
		}
		if (installer.getInstallComponentsVector().isEmpty()) {
			// a project written by the automation library has no components either: its install actions
			// go into the default component, where the designer puts the actions it adds
			addToInstallTree(installer.getInstallActions().elements());
		}
		// These run after the repairs above, so the project ends marked as unchanged for saving
		// but as needing a build, whatever those repairs marked.
		installer.setProjectFile(file);
		installer.setSaveDirty(false);
		installer.setBuildDirty(true);
		return installer;
	}

	/** Counts the objects written. */
	static class Counter implements IAPIncrementController {

		private int value;

		public int getValue() {
			return value;
		}

		public void inc(int by) {
			value += by;
		}
	}
}
