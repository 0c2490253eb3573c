/*
 * Holds two output switches, a file path and a list of items, all through plain accessors; both
 * switches start false.
 */
package com.zerog.ia.auto.project.actions;

import java.util.Vector;

public final class OutputDebugInfo extends Action implements GeneralAction{
	
   private boolean outputToConsole;
   private boolean outputToFile;
   private String filePath;
   
   private Vector dataToOutput;
	
   public OutputDebugInfo() {
           super();
           // The default path is kept exactly as written, with its $-delimited tokens unresolved
           // by this class.
           filePath = "$INSTALL_DRIVE_ROOT$$/$installer_debug.txt";
           dataToOutput = new Vector<>();
   }
	
	public void setOutputToConsole(boolean output) {
		outputToConsole = output;
	}

	public boolean getOutputToConsole() {
		return outputToConsole;
	}

	public void setOutputToFile(boolean outputToFile) {
		this.outputToFile = outputToFile;
	}

	public boolean getOutputToFile() {
		return outputToFile;
	}

	public void setFilePath(String s) {
		filePath = s;
	}

	public String getFilePath() {
		return filePath;
	}

	public Vector<DebugInfoOptions> getDataToOutput() {
		return dataToOutput;
	}

	/**
	 * Swaps in the given Vector by reference. The getter returns that same object, so changes made
	 * through either side affect this action.
	 */
	protected void setDataToOutput(Vector selectedModulesVector) {
		dataToOutput = selectedModulesVector;
	}
}
