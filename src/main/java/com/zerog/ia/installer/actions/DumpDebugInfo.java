/*
 * Keeps the settings of a debug-dump action as bean properties: three Vectors, an output path and
 * two output switches. Each getter hands back the stored object itself, and each setter puts the
 * caller's object in its place, with no copying and no checks.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the dump debug info action of a project, as the designer edits and saves it.
 */
public class DumpDebugInfo extends Action {

	public static final String DISPLAY_NAME = "Dump Debug Info";
	public static final String MODULE_KEY_PREFIX = "DumpDebugInfo.module.";

	/**
	 * The Vectors start empty, not null, and getModuleNames returns this same instance, so adding
	 * to the result changes the model directly.
	 */
	private Vector moduleNames = new Vector();
	private String outputPath = "";
	private Vector prePostUninstallModuleNames = new Vector();
	/**
	 * The two print flags are independent and both start false, so console and file output can be
	 * on together or both off.
	 */
	private boolean printingToConsole;
	private boolean printingToFile;
	private Vector selectedModulesVector = new Vector();

	public Vector getModuleNames() {
		return moduleNames;
	}

	public void setModuleNames(Vector moduleNames) {
		this.moduleNames = moduleNames;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	public Vector getPrePostUninstallModuleNames() {
		return prePostUninstallModuleNames;
	}

	public void setPrePostUninstallModuleNames(Vector prePostUninstallModuleNames) {
		this.prePostUninstallModuleNames = prePostUninstallModuleNames;
	}

	public boolean getPrintingToConsole() {
		return printingToConsole;
	}

	public void setPrintingToConsole(boolean printingToConsole) {
		this.printingToConsole = printingToConsole;
	}

	public boolean getPrintingToFile() {
		return printingToFile;
	}

	public void setPrintingToFile(boolean printingToFile) {
		this.printingToFile = printingToFile;
	}

	public Vector getSelectedModulesVector() {
		return selectedModulesVector;
	}

	public void setSelectedModulesVector(Vector selectedModulesVector) {
		this.selectedModulesVector = selectedModulesVector;
	}

}
